package app.main;

import json.TypeAdapter;
import jsonstream.JsonInput;
import jsonstream.JsonOutput;

/**
 * Writes a boolean; reads a JSON boolean, a number (non-zero is true) or a string ("true").
 * Kinds 0 and 1 behave the same.
 */
public final class BooleanAdapter extends TypeAdapter {
    public BooleanAdapter(int kind) {
    }

    @Override
    public Object read(JsonInput in) {
        // Tokens: 6 string, 7 number, 9 null
        switch (in.peek()) {
            case 9:
                in.nextNull();
                return null;
            case 7:
                return Double.parseDouble(in.nextString()) != 0;
            case 6:
                return Boolean.parseBoolean(in.nextString());
            default:
                return in.nextBoolean();
        }
    }

    @Override
    public void write(JsonOutput out, Object value) {
        out.value((Boolean) value);
    }
}
