// Stand-in for Firebase Messaging's NotificationParams: reads the notification keys of an FCM data bundle.
package parsing;

import android.os.Bundle;

public final class PayloadParser {
    final Bundle bundle;

    public PayloadParser(Bundle bundle) {
        this.bundle = bundle;
    }

    public static boolean canParse(Bundle bundle) {
        return "1".equals(new PayloadParser(bundle).get("e"));
    }

    public String get(String key) {
        String value = bundle.getString("gcm.n." + key);
        return value != null ? value : bundle.getString("gcm.notification." + key);
    }
}
