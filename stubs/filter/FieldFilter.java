// Stand-in for Gson's Excluder: exposeOnly skips fields without @Expose; handed to the real Gson as an
// ExclusionStrategy.
package filter;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

public final class FieldFilter implements Cloneable, ExclusionStrategy {
    public boolean exposeOnly;

    @Override
    public FieldFilter clone() {
        try {
            return (FieldFilter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return exposeOnly && field.getAnnotation(Expose.class) == null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> type) {
        return false;
    }
}
