// Stand-in for Gson's JsonReader: hands on to com.google.gson.stream.JsonReader.
package jsonstream;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class JsonInput {
    public interface Io<T> {
        T run() throws IOException;
    }

    public final JsonReader reader;

    public JsonInput(JsonReader reader) {
        this.reader = reader;
    }

    // Runs a stream call, rethrowing its IOException unchecked
    public static <T> T io(Io<T> call) {
        try {
            return call.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginArray() {
        io(() -> { reader.beginArray(); return null; });
    }

    public boolean hasNext() {
        return io(reader::hasNext);
    }

    public void endArray() {
        io(() -> { reader.endArray(); return null; });
    }

    // The token as its ordinal + 1 (6 string, 7 number, 8 boolean, 9 null)
    public int peek() {
        // BEGIN_ARRAY gives 1 and END_DOCUMENT gives 10, following JsonToken's declaration order.
        return io(reader::peek).ordinal() + 1;
    }

    public void nextNull() {
        io(() -> { reader.nextNull(); return null; });
    }

    public String getPath() {
        return reader.getPath();
    }

    public String nextString() {
        return io(reader::nextString);
    }

    public boolean nextBoolean() {
        return io(reader::nextBoolean);
    }
}
