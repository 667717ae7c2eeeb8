// Stand-in for AndroidX ActionBarOnDestinationChangedListener: the title follows the destination.
package k0;

import android.app.Activity;

import h0.y_2;

public final class a_2 implements y_2.OnDestinationChangedListener {
    private final Activity activity;

    public a_2(Activity activity, Q2.c configuration) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(y_2 controller, int destination, CharSequence label) {
        activity.setTitle(label);
    }
}
