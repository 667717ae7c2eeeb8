// Stand-in for Gson's JsonWriter: hands on to com.google.gson.stream.JsonWriter.
package k3;

import com.google.gson.stream.JsonWriter;

import static k3.a_2.io;

public final class b_2 {
    public final JsonWriter w;

    public b_2(JsonWriter w) {
        this.w = w;
    }

    public void b() {
        io(w::beginArray);
    }

    public void f() {
        io(w::endArray);
    }

    public void p() {
        io(w::nullValue);
    }

    public void value(String value) {
        io(() -> w.value(value));
    }

    public void value(Boolean value) {
        io(() -> w.value(value));
    }
}
