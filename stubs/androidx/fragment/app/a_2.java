// Stand-in for AndroidX BackStackRecord (a fragment transaction): op 1 adds, op 3 removes.
package androidx.fragment.app;

import android.view.ViewGroup;

public final class a_2 {
    private final L_2 manager;
    private int containerId;
    private Fragment fragment;
    private String tag;
    private int op;

    public a_2(L_2 manager) {
        this.manager = manager;
    }

    public a_2 e(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        this.op = op;
        return this;
    }

    public int d(boolean allowStateLoss) {
        if (op == 3) {
            manager.remove(fragment);
        } else {
            manager.add(fragment, containerId == 0 ? null : (ViewGroup) manager.container(containerId), tag);
        }
        return 0;
    }
}
