// Stand-in for AndroidX ToolbarActionBar: the toolbar becomes the activity's action bar, so the
// options menu shows on it and item clicks reach onOptionsItemSelected.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionBar extends ActionBar {
    public final Object mMenuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatDelegateImpl.AppCompatWindowCallback callback) {
        ((Activity) toolbar.getContext()).setActionBar(toolbar);
        toolbar.setTitle(title);
        mMenuCallback = callback;
    }
}
