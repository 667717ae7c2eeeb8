/*
 * Wraps a delegate adapter and changes how values pass through it according to nullSafeKind. Kind
 * 0 reads with a fallback on failure, kind 1 converts between AtomicLong and a single number, and
 * kind 2 converts between AtomicLongArray and a JSON array of numbers. Any other kind reads and
 * writes JSON null itself and calls the delegate only for non-null values.
 */
package app.timetable.model;

import json.TypeAdapter;
import jsonstream.JsonInput;
import jsonstream.JsonOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class DelegatingAdapter extends TypeAdapter {
    public final int nullSafeKind;
    public final TypeAdapter delegate;

    @Override
    public Object read(JsonInput in) {
        switch (nullSafeKind) {
            case 0:
                return safeRead(in);
            case 1:
                // The delegate must return a Number; its long value is wrapped, so a JSON 12
                // becomes an AtomicLong holding 12.
                return new AtomicLong(((Number) delegate.read(in)).longValue());
            case 2:
                // Elements are buffered in a list first, because an AtomicLongArray has a fixed
                // length that is known only once the JSON array ends.
                List<Long> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(((Number) delegate.read(in)).longValue());
                }
                in.endArray();

                int length = list.size();
                AtomicLongArray array = new AtomicLongArray(length);
                // E.g. [3, 5] fills a list of two, then a two-slot array set to 3 and 5.
                for (int i = 0; i < length; ++i) {
                    array.set(i, list.get(i));
                }
                return array;
            default:
                // Token 9 is a null value
                if (in.peek() == 9) {
                    in.nextNull();
                    return null;
                }
                return delegate.read(in);
        }
    }

    @Override
    public void write(JsonOutput out, Object value) {
        switch (nullSafeKind) {
            case 0:
                safeWrite(out, value);
                break;
            case 1:
                // Unwraps the current long so the delegate writes a plain number.
                delegate.write(out, ((AtomicLong) value).get());
                break;
            case 2:
                AtomicLongArray array = (AtomicLongArray) value;
                out.beginArray();
                int length = array.length();
                for (int i = 0; i < length; ++i) {
                    delegate.write(out, array.get(i));
                }
                out.endArray();
                break;
            default:
                // Null never reaches the delegate, matching the read side of this kind.
                if (value == null) {
                    out.nullValue();
                } else {
                    delegate.write(out, value);
                }
        }
    }

    public DelegatingAdapter(TypeAdapter delegate, int nullSafeKind) {
        this.nullSafeKind = nullSafeKind;
        this.delegate = delegate;
    }

    // A failed read yields the current date if the reader's path mentions "time", else null
    private Object safeRead(JsonInput in) {
        Object obj;

        try {
            obj = delegate.read(in);
        } catch (Exception ex) {
            obj = null;
            // A plain substring match, so any path containing time, such as one naming end_time,
            // gets a fresh Date, while other failures give null.
            if (in.getPath().contains("time")) {
                obj = new Date();
            }
        }
        return obj;
    }

    /**
     * Unlike the default kind, null values are passed straight to the delegate.
     */
    private void safeWrite(JsonOutput out, Object value) {
        delegate.write(out, value);
    }
}
