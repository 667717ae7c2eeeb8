// Stand-in for the destination listener that NavigationUI.setupWithNavController adds for a
// bottom navigation view: the destination's item shows as selected.
package androidx.navigation.ui;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

public final class NavigationBarOnDestinationChangedListener implements NavController.OnDestinationChangedListener {
    private final WeakReference<BottomNavigationView> view;

    public NavigationBarOnDestinationChangedListener(WeakReference view, NavController controller) {
        this.view = view;
    }

    @Override
    public void onDestinationChanged(NavController controller, int destination, CharSequence label) {
        BottomNavigationView navigation = view.get();
        if (navigation != null) {
            navigation.setSelectedItemId(destination);
        }
    }
}
