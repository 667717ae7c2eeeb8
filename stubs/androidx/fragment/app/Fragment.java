// Stand-in for AndroidX Fragment under the member names the app calls (see GAPS §3a).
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
    public Bundle r;
    public View mView;
    public Fragment H;
    public int l = -1;
    public List f0 = new ArrayList<>();
    public boolean x;
    public boolean mCalled;
    public Bundle savedState;
    HostActivity host;
    FragmentManager manager;
    FragmentManager children;
    Fragment target;
    int id;
    String tag;

    public static Fragment instantiate(String className) {
        try {
            return (Fragment) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }

    public void onInflate(AttributeSet attrs) {
    }

    public void B(HostActivity context) {
        mCalled = true;
    }

    public void C(Bundle savedInstanceState) {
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

    public void L(Bundle outState) {
    }

    public HostActivity n() {
        return host;
    }

    public HostActivity R() {
        return host;
    }

    public Context p() {
        return host;
    }

    public String getString(int id) {
        return host.getString(id);
    }

    public FragmentManager r() {
        return manager;
    }

    public FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(host, this);
        }
        return children;
    }

    public void W(Bundle args) {
        r = args;
    }

    public void X(Fragment target) {
        this.target = target;
    }

    public Object t(boolean logRequest) {
        return target;
    }
}
