// Stand-in for remote config's ConfigContainer: the values as a JSONObject.
package S2;

import org.json.JSONObject;

public final class g_2 {
    public final JSONObject a;

    g_2(JSONObject a) {
        this.a = a;
    }

    public static f c() {
        return new f();
    }
}
