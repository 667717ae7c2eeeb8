// Stand-in for AndroidX FragmentManager: adds fragments to containers (or as dialogs), finds them
// by id or tag, runs their lifecycle and keeps child managers.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dialog.BaseDialogFragment;
import host.HostActivity;

import java.util.ArrayList;
import java.util.List;

public final class FragmentManager {
    final HostActivity host;
    final Fragment parent;
    public final List<Fragment> added = new ArrayList<>();

    public FragmentManager(HostActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public Fragment findFragmentById(int id) {
        for (Fragment f : added) {
            if (f.id == id) {
                return f;
            }
        }
        return null;
    }

    /**
     * A null tag throws NullPointerException here; AndroidX returns null.
     */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : added) {
            if (tag.equals(f.tag)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Every step runs at once and onStart never runs: mState goes from 2 straight to 7, where
     * AndroidX passes the started state 5.
     */
    public void add(Fragment f, ViewGroup container, String tag) {
        f.host = host;
        f.manager = this;
        f.mParentFragment = parent;
        f.tag = tag;
        f.id = container == null ? 0 : container.getId();
        added.add(f);
        f.mState = 0;
        f.onAttach(host);
        f.onCreate(f.savedState);
        f.mState = 1;
        if (f instanceof BaseDialogFragment) {
            ((BaseDialogFragment) f).showDialog();
        } else if (container != null) {
            f.mView = f.onCreateView(LayoutInflater.from(container.getContext()), container);
            if (f.mView != null) {
                container.addView(f.mView);
                f.onViewCreated(f.mView, f.savedState);
            }
        }
        f.mState = 2;
        if (parent == null ? host.resumed : parent.mState == 7) {
            resume(f);
        }
    }

    // The dialogs' state (the app re-creates the other fragments itself), by position of the others.
    public Bundle save() {
        Bundle out = new Bundle();
        List<Fragment> kept = kept();
        for (Fragment f : added) {
            if (f instanceof BaseDialogFragment) {
                Bundle state = new Bundle();
                f.onSaveInstanceState(state);
                state.putString("class", f.getClass().getName());
                state.putString("tag", f.tag);
                state.putBundle("args", f.mArguments);
                state.putInt("target", kept.indexOf(f.target));
                out.putBundle("dialog" + added.indexOf(f), state);
            } else if (f.children != null) {
                out.putBundle("children" + kept.indexOf(f), f.children.save());
            }
        }
        return out;
    }

    public void restore(Bundle in) {
        List<Fragment> kept = kept();
        for (String key : in.keySet()) {
            Bundle state = in.getBundle(key);
            if (key.startsWith("children")) {
                kept.get(Integer.parseInt(key.substring(8))).getChildFragmentManager().restore(state);
                continue;
            }
            Fragment f = Fragment.instantiate(state.getString("class"));
            f.mArguments = state.getBundle("args");
            f.target = state.getInt("target") < 0 ? null : kept.get(state.getInt("target"));
            f.savedState = state;
            add(f, null, state.getString("tag"));
        }
    }

    private List<Fragment> kept() {
        List<Fragment> kept = new ArrayList<>(added);
        kept.removeIf(f -> f instanceof BaseDialogFragment);
        return kept;
    }

    /**
     * Only onDestroyView runs and mState stays as it was; AndroidX also takes a removed fragment
     * through onPause, onStop, onDestroy and onDetach.
     */
    void remove(Fragment f) {
        if (!added.remove(f)) {
            return;
        }
        f.mRemoving = true;
        if (f.children != null) {
            for (Fragment child : f.children.added.toArray(new Fragment[0])) {
                f.children.remove(child);
            }
        }
        f.onDestroyView();
        if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) f.mView.getParent()).removeView(f.mView);
        }
    }

    public void resume() {
        for (Fragment f : added.toArray(new Fragment[0])) {
            resume(f);
        }
    }

    private void resume(Fragment f) {
        f.mState = 7;
        f.onResume();
        if (f.children != null) {
            f.children.resume();
        }
    }

    View container(int id) {
        return parent == null ? host.findViewById(id) : parent.mView.findViewById(id);
    }
}
