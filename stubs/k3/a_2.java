// Stand-in for Gson's JsonReader: hands on to com.google.gson.stream.JsonReader.
package k3;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class a_2 {
    public interface Io<T> {
        T run() throws IOException;
    }

    public final JsonReader r;

    public a_2(JsonReader r) {
        this.r = r;
    }

    // Runs a stream call, rethrowing its IOException unchecked
    public static <T> T io(Io<T> call) {
        try {
            return call.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void a() {
        io(() -> { r.beginArray(); return null; });
    }

    public boolean p() {
        return io(r::hasNext);
    }

    public void f() {
        io(() -> { r.endArray(); return null; });
    }

    // The token as its ordinal + 1 (6 string, 7 number, 8 boolean, 9 null)
    public int C() {
        return io(r::peek).ordinal() + 1;
    }

    public void y() {
        io(() -> { r.nextNull(); return null; });
    }

    public String o() {
        return r.getPath();
    }

    public String nextString() {
        return io(r::nextString);
    }

    public boolean nextBoolean() {
        return io(r::nextBoolean);
    }
}
