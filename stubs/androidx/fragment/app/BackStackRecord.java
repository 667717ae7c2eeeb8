// Stand-in for AndroidX BackStackRecord (a fragment transaction): op 1 adds, op 3 removes.
package androidx.fragment.app;

import android.view.ViewGroup;

public final class BackStackRecord {
    private final FragmentManager manager;
    private int containerId;
    private Fragment fragment;
    private String tag;
    private int op;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public BackStackRecord doAddOp(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        this.op = op;
        return this;
    }

    /**
     * The op runs at once here; AndroidX only schedules it for the manager.
     */
    public int commitInternal(boolean allowStateLoss) {
        if (op == 3) {
            manager.remove(fragment);
        } else {
            manager.add(fragment, containerId == 0 ? null : (ViewGroup) manager.container(containerId), tag);
        }
        return 0;
    }
}
