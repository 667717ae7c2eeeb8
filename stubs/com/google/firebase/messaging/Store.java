// Stand-in for Firebase Messaging's token store: one token made on this device.
package com.google.firebase.messaging;

import java.util.UUID;

public final class Store {
    public final String token = "local-" + UUID.randomUUID();
}
