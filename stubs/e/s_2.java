// Stand-in for AndroidX AppCompatDelegateImpl: host, action bar, menu inflater, title, window callback.
package e;

import android.app.Activity;

public final class s_2 {
    public final Object n;
    public final WindowCallback q = new WindowCallback();
    public f1.g_2 s;
    public Object t;
    public CharSequence u;

    public static final class WindowCallback {
        public Object m;
    }

    s_2(Activity activity) {
        n = activity;
        u = activity.getTitle();
    }

    // The theme has no window decor action bar, so there is none to make.
    public void z() {
    }

    public void b() {
        ((Activity) n).invalidateOptionsMenu();
    }
}
