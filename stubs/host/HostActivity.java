// Stand-in for AndroidX FragmentActivity: hosts fragments (also from <fragment> tags, and its dialogs
// across recreation), view models and permission results.
package host;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

import java.util.HashMap;
import java.util.Map;

public class HostActivity extends Activity {
    public final FragmentManager fragments = new FragmentManager(this, null);
    public final Map<Class<?>, Object> viewModels = new HashMap<>();
    private final Map<Integer, ActivityResultCallback> results = new HashMap<>();
    public boolean resumed;

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        String ns = "http://schemas.android.com/apk/res/android";
        FrameLayout container = new FrameLayout(context, attrs);
        container.setId(attrs.getAttributeResourceValue(ns, "id", View.NO_ID));
        // Reads only android:name, whereas AndroidX also accepts a class attribute and
        // android:tag, and rejects a tag that has neither id nor tag.
        Fragment fragment = Fragment.instantiate(attrs.getAttributeValue(ns, "name"));
        fragment.onInflate(attrs);
        fragments.add(fragment, container, null);
        return container;
    }

    public ActivityResultLauncher register(ActivityResultCallback callback) {
        int code = 1000 + results.size();
        results.put(code, callback);
        return new ActivityResultLauncher(this, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultCallback callback = results.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("dialogs", fragments.save());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fragments.restore(savedInstanceState.getBundle("dialogs"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        fragments.resume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes each added fragment by a transaction, whereas FragmentActivity dispatches
        // destroy to its fragments without removing them.
        for (Fragment f : fragments.added.toArray(new Fragment[0])) {
            new BackStackRecord(fragments).doAddOp(0, f, null, 3).commitInternal(true);
        }
        super.onDestroy();
    }
}
