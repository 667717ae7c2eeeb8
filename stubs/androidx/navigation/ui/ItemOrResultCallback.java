// Stand-in for an R8-merged lambda class: kind 21 = NavigationUI's bottom-navigation item listener
// (the NavController navigates to the item's destination), kind 1 = MainActivity's
// notification-permission result (nothing more to do with the answer).
package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.navigation.NavController;

public final class ItemOrResultCallback implements BottomNavigationView.OnItemSelectedListener, ActivityResultCallback {
    private final Object owner;

    public ItemOrResultCallback(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ((NavController) owner).navigate(item.getItemId());
        return true;
    }

    @Override
    public void onActivityResult(Object granted) {
    }
}
