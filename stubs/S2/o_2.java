// Stand-in for remote config's ConfigMetadataClient.
package S2;

import android.content.SharedPreferences;

public final class o_2 {
    public final SharedPreferences a;

    public o_2(SharedPreferences a) {
        this.a = a;
    }
}
