// Stand-in piece for Gson's TypeAdapter: an app TypeAdapter that hands on to a real
// com.google.gson.TypeAdapter; toGson turns any app TypeAdapter into a real one.
package json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import jsonstream.JsonInput;
import jsonstream.JsonOutput;

import static jsonstream.JsonInput.io;

public class GsonAdapter extends TypeAdapter {
    private final com.google.gson.TypeAdapter<Object> real;

    @SuppressWarnings("unchecked")
    public GsonAdapter(com.google.gson.TypeAdapter<?> real) {
        this.real = (com.google.gson.TypeAdapter<Object>) real;
    }

    @Override
    public Object read(JsonInput in) {
        return io(() -> real.read(in.reader));
    }

    @Override
    public void write(JsonOutput out, Object value) {
        io(() -> { real.write(out.writer, value); return null; });
    }

    // The adapter as a com.google.gson.TypeAdapter: the real one when it hands on to one
    public static com.google.gson.TypeAdapter<Object> toGson(TypeAdapter adapter) {
        if (adapter instanceof GsonAdapter) {
            return ((GsonAdapter) adapter).real;
        }
        return new com.google.gson.TypeAdapter<>() {
            @Override
            public Object read(JsonReader in) {
                return adapter.read(new JsonInput(in));
            }

            @Override
            public void write(JsonWriter out, Object value) {
                adapter.write(new JsonOutput(out), value);
            }
        };
    }
}
