// Stand-in for Play services' lifecycle fragment: holds named callbacks for its activity.
package W0;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class t_2 extends Fragment {
    public static final WeakHashMap<Activity, WeakReference<t_2>> j0 = new WeakHashMap<>();
    public final Callbacks i0 = new Callbacks();

    public static final class Callbacks {
        public final Map<String, Object> c_2 = new HashMap<>();
    }
}
