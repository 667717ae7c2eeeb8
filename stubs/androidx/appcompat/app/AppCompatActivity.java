// Stand-in for AndroidX AppCompatActivity: delegate, support action bar, fragment manager and
// activity-result registration.
package androidx.appcompat.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentManager;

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

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /**
     * The contract is ignored, so each launcher makes a permission request; AndroidX keeps the
     * contract with the registration.
     */
    public ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return register(callback);
    }
}
