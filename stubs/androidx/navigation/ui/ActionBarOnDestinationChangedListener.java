// Stand-in for AndroidX ActionBarOnDestinationChangedListener: the title follows the destination.
package androidx.navigation.ui;

import android.app.Activity;

import androidx.navigation.NavController;

public final class ActionBarOnDestinationChangedListener implements NavController.OnDestinationChangedListener {
    private final Activity activity;

    /**
     * The configuration is ignored; AndroidX uses it to show an up arrow.
     */
    public ActionBarOnDestinationChangedListener(Activity activity, AppBarConfiguration configuration) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, int destination, CharSequence label) {
        activity.setTitle(label);
    }
}
