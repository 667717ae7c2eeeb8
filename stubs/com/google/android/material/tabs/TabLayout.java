// Stand-in for Material TabLayout: one tab per pager page titled by the adapter; a tap selects the page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null adapter throws here, while Material just leaves no tabs.
     */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        for (int i = 0; i < pager.adapter.getCount(); i++) {
            int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.tabs = this;
        select(pager.getCurrentItem());
    }

    /**
     * Only marks the views; no tab-selected listeners run, unlike Material.
     */
    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
    }
}
