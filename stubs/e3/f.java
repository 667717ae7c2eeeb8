// Stand-in for Gson's Excluder: l = expose-only; handed to the real Gson as an ExclusionStrategy.
package e3;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public final class f implements Cloneable, ExclusionStrategy {
    public boolean l;

    @Override
    public f clone() {
        try {
            return (f) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return l && field.getAnnotation(d3.a_2.class) == null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> type) {
        return false;
    }
}
