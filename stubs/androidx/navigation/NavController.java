// Stand-in for AndroidX NavController: destinations from the navigation XML, navigate() swaps the
// destination fragment in the host and tells the listeners.
package androidx.navigation;

import android.content.res.XmlResourceParser;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.List;

public final class NavController {
    public interface OnDestinationChangedListener {
        /**
         * Listeners get the destination id and label; AndroidX passes the NavDestination and its
         * arguments.
         */
        void onDestinationChanged(NavController controller, int destination, CharSequence label);
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final NavHostFragment host;
    private final SparseArray<String> classes = new SparseArray<>();
    private final SparseArray<CharSequence> labels = new SparseArray<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    public int start;
    public int current;
    private Fragment shown;

    public NavController(NavHostFragment host, int graph) {
        this.host = host;
        try (XmlResourceParser parser = host.requireContext().getResources().getXml(graph)) {
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlResourceParser.START_TAG) {
                    continue;
                }
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if ("startDestination".equals(parser.getAttributeName(i))) {
                        start = parser.getAttributeResourceValue(i, 0);
                    }
                }
                int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                if (id != 0) {
                    classes.put(id, parser.getAttributeValue(ANDROID, "name"));
                    labels.put(id, host.getString(parser.getAttributeResourceValue(ANDROID, "label", 0)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        }
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (current != 0) {
            listener.onDestinationChanged(this, current, labels.get(current));
        }
    }

    /**
     * Navigating to the shown destination does nothing, and the old fragment is dropped with no
     * back stack kept; AndroidX adds a back-stack entry each time unless launchSingleTop is set.
     */
    public void navigate(int destination) {
        if (destination == current) {
            return;
        }
        FragmentManager manager = host.getChildFragmentManager();
        if (shown != null) {
            new BackStackRecord(manager).doAddOp(0, shown, null, 3).commitInternal(true);
        }
        shown = Fragment.instantiate(classes.get(destination));
        new BackStackRecord(manager).doAddOp(host.mView.getId(), shown, null, 1).commitInternal(true);
        current = destination;
        for (OnDestinationChangedListener listener : listeners) {
            listener.onDestinationChanged(this, destination, labels.get(destination));
        }
    }
}
