// Stand-in for AndroidX ViewPager: one frame per page of the adapter, the current one visible.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class ViewPager extends FrameLayout {
    public FragmentStatePagerAdapter adapter;
    public TabLayout tabs;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
        // Every page is made at once; AndroidX makes only the nearby pages.
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            addView(page);
            adapter.instantiateItem(page, i);
        }
        setCurrentItem(current);
    }

    /**
     * An out-of-range item hides all pages; AndroidX clamps it.
     */
    public void setCurrentItem(int item) {
        current = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? View.VISIBLE : View.GONE);
        }
        if (tabs != null) {
            tabs.select(item);
        }
    }

    public int getCurrentItem() {
        return current;
    }
}
