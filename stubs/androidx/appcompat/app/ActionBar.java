// Stand-in for AndroidX ActionBar. R8 folded the constant arguments of the setters the app calls,
// so they keep the toolbar's defaults here; which setters U, V and Y are, their use does not show.
package androidx.appcompat.app;

public abstract class ActionBar {
    public void onDestroy() {
    }

    public void U() {
    }

    public void V() {
    }

    public void Y() {
    }
}
