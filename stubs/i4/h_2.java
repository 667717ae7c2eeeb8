// Stand-in for Kotlin's Intrinsics null checks (message first, as the app calls them).
package i4;

public final class h_2 {
    public static void e(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void f(String parameter, Object value) {
        e(parameter, value);
    }
}
