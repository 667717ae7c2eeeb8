// Stand-in for NavigationUI's bottom-navigation listener: the destination's item shows as selected.
package k0;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import h0.y_2;

import java.lang.ref.WeakReference;

public final class b_2 implements y_2.OnDestinationChangedListener {
    private final WeakReference<BottomNavigationView> view;

    public b_2(WeakReference view, y_2 controller) {
        this.view = view;
    }

    @Override
    public void onDestinationChanged(y_2 controller, int destination, CharSequence label) {
        BottomNavigationView navigation = view.get();
        if (navigation != null) {
            navigation.setSelectedItemId(destination);
        }
    }
}
