// Stand-in for AndroidX AppCompatActivity: delegate, support action bar, fragment manager and
// activity-result registration.
package e;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.d_2;
import androidx.fragment.app.G_2;
import androidx.fragment.app.L_2;

import host.HostActivity;

public class h_2 extends HostActivity {
    private s_2 delegate;

    public Object p() {
        if (delegate == null) {
            delegate = new s_2(this);
        }
        return delegate;
    }

    public f1.g_2 q() {
        return ((s_2) p()).s;
    }

    public L_2 r() {
        return fragments;
    }

    public d_2 o(ActivityResultCallback callback, G_2 contract) {
        return register(callback);
    }
}
