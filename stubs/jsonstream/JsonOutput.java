// Stand-in for Gson's JsonWriter: hands on to com.google.gson.stream.JsonWriter.
package jsonstream;

import com.google.gson.stream.JsonWriter;

import static jsonstream.JsonInput.io;

public final class JsonOutput {
    public final JsonWriter writer;

    public JsonOutput(JsonWriter writer) {
        this.writer = writer;
    }

    /**
     * Each method returns nothing, unlike Gson's JsonWriter, whose methods return the writer for
     * chaining.
     */
    public void beginArray() {
        io(writer::beginArray);
    }

    public void endArray() {
        io(writer::endArray);
    }

    public void nullValue() {
        io(writer::nullValue);
    }

    public void value(String value) {
        io(() -> writer.value(value));
    }

    public void value(Boolean value) {
        io(() -> writer.value(value));
    }
}
