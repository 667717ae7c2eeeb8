// Stand-in for the Navigation lookup functions: t = a view's parent view, u = the NavController set
// on a view (as its tag).
package h0;

import android.view.View;

import java.util.function.Function;

public final class b_2 implements Function<Object, Object> {
    public static final b_2 t = new b_2(0);
    public static final b_2 u = new b_2(1);
    private final int kind;

    private b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        Object result = kind == 0 ? ((View) view).getParent() : ((View) view).getTag();
        return kind == 0 ? (result instanceof View ? result : null) : (result instanceof y_2 ? result : null);
    }
}
