// Stand-in for Firebase Messaging's token store: one token made on this device.
package A1;

import java.util.UUID;

public final class j_2 {
    public final String token = "local-" + UUID.randomUUID();
}
