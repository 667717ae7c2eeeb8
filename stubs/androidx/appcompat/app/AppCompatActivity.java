// Stand-in for AndroidX AppCompatActivity: delegate, support action bar, fragment manager and
// activity-result registration.
package androidx.appcompat.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.d_2;
import androidx.fragment.app.G_2;
import androidx.fragment.app.L_2;

import host.HostActivity;

public class AppCompatActivity extends HostActivity {
    private AppCompatDelegateImpl delegate;

    public Object getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        return ((AppCompatDelegateImpl) getDelegate()).mActionBar;
    }

    public L_2 getSupportFragmentManager() {
        return fragments;
    }

    public d_2 registerForActivityResult(G_2 contract, ActivityResultCallback callback) {
        return register(callback);
    }
}
