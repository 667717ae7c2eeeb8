// Stand-in for AndroidX NavHostFragment: reads app:navGraph from its <fragment> tag, owns the
// NavController (navHostController) and shows the current destination in its frame.
package androidx.navigation.fragment;

import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {
    public NavController navHostController;
    private int graph;

    @Override
    public void onInflate(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                graph = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navHostController = new NavController(this, graph);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // A FrameLayout with a generated id; AndroidX gives a FragmentContainerView the fragment's
        // own id.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        navHostController.navigate(navHostController.start);
    }
}
