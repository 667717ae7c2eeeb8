package app.main;

import json.v_2;
import k3.a_2;
import k3.b_2;

/**
 * Writes a boolean; reads a JSON boolean, a number (non-zero is true) or a string ("true").
 * Kinds 0 and 1 behave the same.
 */
public final class BooleanAdapter extends v_2 {
    public BooleanAdapter(int kind) {
    }

    @Override
    public Object a(a_2 in) {
        // Tokens: 6 string, 7 number, 9 null
        switch (in.C()) {
            case 9:
                in.y();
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
    public void b(b_2 out, Object value) {
        out.value((Boolean) value);
    }
}
