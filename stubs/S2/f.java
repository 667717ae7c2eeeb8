// Stand-in for remote config's ConfigContainer.Builder.
package S2;

import org.json.JSONException;
import org.json.JSONObject;

public final class f {
    public JSONObject a;

    public g_2 a() throws JSONException {
        return new g_2(new JSONObject(a.toString()));
    }
}
