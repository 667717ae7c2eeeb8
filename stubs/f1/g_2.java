// Stand-in for AndroidX ActionBar. R8 folded the constant arguments of the setters the app calls,
// so they keep the toolbar's defaults here.
package f1;

public abstract class g_2 {
    public void G() {
    }

    public void U() {
    }

    public void V() {
    }

    public void Y() {
    }
}
