// Stand-in for AndroidX AppCompatDelegateImpl: host, action bar, menu inflater, title, window callback.
package androidx.appcompat.app;

import android.app.Activity;

public final class AppCompatDelegateImpl {
    public final Object mHost;
    public final AppCompatWindowCallback mAppCompatWindowCallback = new AppCompatWindowCallback();
    public ActionBar mActionBar;
    public Object mMenuInflater;
    public CharSequence mTitle;

    public static final class AppCompatWindowCallback {
        public Object mActionBarCallback;
    }

    AppCompatDelegateImpl(Activity activity) {
        mHost = activity;
        mTitle = activity.getTitle();
    }

    // The theme has no window decor action bar, so there is none to make.
    public void initWindowDecorActionBar() {
    }

    public void invalidateOptionsMenu() {
        ((Activity) mHost).invalidateOptionsMenu();
    }
}
