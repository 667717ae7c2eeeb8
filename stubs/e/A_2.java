// Stand-in for AndroidX ToolbarActionBar: the toolbar becomes the activity's action bar, so the
// options menu shows on it and item clicks reach onOptionsItemSelected.
package e;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public final class A_2 extends f1.g_2 {
    public final Object g;

    public A_2(Toolbar toolbar, CharSequence title, s_2.WindowCallback callback) {
        ((Activity) toolbar.getContext()).setActionBar(toolbar);
        toolbar.setTitle(title);
        g = callback;
    }
}
