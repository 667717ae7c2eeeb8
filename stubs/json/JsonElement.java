// Stand-in for Gson's JsonElement: base of the app's JsonObject and JsonPrimitive.
package json;

public abstract class JsonElement {
    public int getAsInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
