package app.timetable.model;

import json.v_2;
import k3.a_2;
import k3.b_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Behaviour is fixed by nullSafeKind: 0 reads with a fallback, 1 maps a number to AtomicLong, 2
 * maps numbers to AtomicLongArray, and any other value only adds null handling around the
 * delegate.
 */
public final class DelegatingAdapter extends v_2 {
    public final int nullSafeKind;
    public final v_2 delegate;

    @Override
    public Object a(a_2 in) {
        switch (nullSafeKind) {
            case 0:
                return safeRead(in);
            case 1:
                // The delegate must yield a Number here, or the cast throws.
                return new AtomicLong(((Number) delegate.a(in)).longValue());
            case 2:
                // Values are buffered in a list because the element count is known only after the
                // loop ends.
                List<Long> list = new ArrayList<>();
                in.a();
                while (in.p()) {
                    list.add(((Number) delegate.a(in)).longValue());
                }
                in.f();

                int length = list.size();
                AtomicLongArray array = new AtomicLongArray(length);
                for (int i = 0; i < length; ++i) {
                    array.set(i, list.get(i));
                }
                return array;
            default:
                // Token 9 is a null value
                if (in.C() == 9) {
                    in.y();
                    return null;
                }
                return delegate.a(in);
        }
    }

    @Override
    public void b(b_2 out, Object value) {
        switch (nullSafeKind) {
            case 0:
                safeWrite(out, value);
                break;
            case 1:
                // Writes the plain long value, mirroring case 1 of the read.
                delegate.b(out, ((AtomicLong) value).get());
                break;
            case 2:
                AtomicLongArray array = (AtomicLongArray) value;
                out.b();
                int length = array.length();
                for (int i = 0; i < length; ++i) {
                    delegate.b(out, array.get(i));
                }
                out.f();
                break;
            default:
                if (value == null) {
                    out.p();
                } else {
                    delegate.b(out, value);
                }
        }
    }

    public DelegatingAdapter(v_2 delegate, int nullSafeKind) {
        this.nullSafeKind = nullSafeKind;
        this.delegate = delegate;
    }

    // A failed read yields the current date if the reader's o() mentions "time", else null
    private Object safeRead(a_2 in) {
        Object obj;

        try {
            obj = delegate.a(in);
        } catch (Exception ex) {
            obj = null;
            if (in.o().contains("time")) {
                obj = new Date();
            }
        }
        return obj;
    }

    private void safeWrite(b_2 out, Object value) {
        delegate.b(out, value);
    }
}
