// Stand-in for Play services' lifecycle fragment: holds named callbacks for its activity.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class SupportLifecycleFragmentImpl extends Fragment {
    public static final WeakHashMap<Activity, WeakReference<SupportLifecycleFragmentImpl>> fragmentByActivity = new WeakHashMap<>();
    public final Callbacks callbacks = new Callbacks();

    /**
     * Only stores callbacks; Play services also forwards lifecycle events to them.
     */
    public static final class Callbacks {
        public final Map<String, Object> byTag = new HashMap<>();
    }
}
