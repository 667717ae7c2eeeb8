// Stand-in for the two lambdas of Navigation.findViewNavController, merged into one class:
// PARENT = a view's parent view, NAV_CONTROLLER = the NavController set on a view (as its tag).
package androidx.navigation;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewLookup implements Function1<Object, Object> {
    public static final ViewLookup PARENT = new ViewLookup(0);
    public static final ViewLookup NAV_CONTROLLER = new ViewLookup(1);
    private final int kind;

    private ViewLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        Object result = kind == 0 ? ((View) view).getParent() : ((View) view).getTag();
        return kind == 0 ? (result instanceof View ? result : null) : (result instanceof NavController ? result : null);
    }
}
