// Stand-in for AndroidX Fragment: the members the app calls, with their lifecycle state.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import host.HostActivity;

import java.util.ArrayList;
import java.util.List;

public class Fragment {
    public Bundle mArguments;
    public View mView;
    public Fragment mParentFragment;
    public int mState = -1;
    public List mOnPreAttachedListeners = new ArrayList<>();
    public boolean mRemoving;
    public boolean mCalled;
    public Bundle savedState;
    HostActivity host;
    FragmentManager manager;
    FragmentManager children;
    Fragment target;
    int id;
    String tag;

    /**
     * Wraps failures in IllegalStateException; AndroidX throws Fragment.InstantiationException.
     */
    public static Fragment instantiate(String className) {
        try {
            return (Fragment) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }

    public void onInflate(AttributeSet attrs) {
    }

    public void onAttach(HostActivity context) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public HostActivity getActivity() {
        return host;
    }

    /**
     * Like requireContext, gives null when detached; AndroidX throws IllegalStateException in
     * both.
     */
    public HostActivity requireActivity() {
        return host;
    }

    public Context requireContext() {
        return host;
    }

    public String getString(int id) {
        return host.getString(id);
    }

    public FragmentManager getParentFragmentManager() {
        return manager;
    }

    public FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(host, this);
        }
        return children;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public void setTargetFragment(Fragment target) {
        this.target = target;
    }

    public Object getTargetFragment(boolean logRequest) {
        return target;
    }
}
