// Stand-in for Gson's TypeAdapter: a = read, b = write; hands on to a real adapter when it wraps one.
package json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import static k3.a_2.io;

public abstract class v_2 {
    private final TypeAdapter<Object> real;

    public v_2() {
        this(null);
    }

    @SuppressWarnings("unchecked")
    protected v_2(TypeAdapter<?> real) {
        this.real = (TypeAdapter<Object>) real;
    }

    public Object a(k3.a_2 in) {
        return io(() -> real.read(in.r));
    }

    public void b(k3.b_2 out, Object value) {
        io(() -> { real.write(out.w, value); return null; });
    }

    // This adapter as a com.google.gson.TypeAdapter
    public TypeAdapter<Object> toGson() {
        return real != null ? real : new TypeAdapter<>() {
            @Override
            public Object read(JsonReader in) {
                return a(new k3.a_2(in));
            }

            @Override
            public void write(JsonWriter out, Object value) {
                b(new k3.b_2(out), value);
            }
        };
    }
}
