// Stand-in for an R8-merged lambda class: kind 21 = bottom navigation item -> NavController,
// kind 1 = MainActivity's notification-permission result (nothing more to do with the answer).
package F0;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import h0.y_2;

public final class b_2 implements BottomNavigationView.OnItemSelectedListener, ActivityResultCallback {
    private final Object owner;

    public b_2(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ((y_2) owner).navigate(item.getItemId());
        return true;
    }

    @Override
    public void onActivityResult(Object granted) {
    }
}
