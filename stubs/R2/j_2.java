// Stand-in for Firebase's RemoteConfigComponent: a() = the default FirebaseRemoteConfig.
package R2;

import android.content.Context;

public final class j_2 {
    final b_2 config;

    public j_2(Context context) {
        config = new b_2(context);
    }

    public b_2 a() {
        return config;
    }
}
