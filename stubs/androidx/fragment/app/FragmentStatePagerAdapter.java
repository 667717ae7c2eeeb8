// Stand-in for AndroidX FragmentStatePagerAdapter: one fragment per page, kept once made.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter {
    private final FragmentManager manager;
    private final SparseArray<Fragment> items = new SparseArray<>();

    public FragmentStatePagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public abstract CharSequence getPageTitle(int position);

    /**
     * Pages are never removed; AndroidX's destroyItem removes them and keeps their saved state.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = items.get(position);
        if (f == null) {
            f = getItem(position);
            items.put(position, f);
            manager.add(f, container, null);
        }
        return f;
    }
}
