/*
 * Handles the dashboard's add button. It opens a SubjectEditFragment for the weekday of the page
 * currently shown, with that page's SubjectListFragment as its target.
 */
package common;

import android.os.Bundle;
import android.view.View;

import app.subject.SubjectEditFragment;
import app.subject.SubjectListFragment;

import com.braberix.pockettimetable.ui.dashboard.DashboardFragment;

/**
 * Kind 2, the add button: opens the lesson sheet for a new lesson on the shown weekday.
 */
public final class ActionListener implements View.OnClickListener {
    private final DashboardFragment owner;

    public ActionListener(int kind, DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int day = owner.viewPager.getCurrentItem();
        // The pager position is also the weekday ordinal. instantiateItem returns the fragment the
        // adapter already holds for that position, so the dialog targets the visible page rather
        // than a new one.
        SubjectListFragment page = (SubjectListFragment) owner.pagerAdapter.instantiateItem(owner.viewPager, day);
        SubjectEditFragment dialog = new SubjectEditFragment();
        Bundle args = new Bundle();
        args.putInt("weekday", day);
        dialog.setArguments(args);
        dialog.setTargetFragment(page);
        dialog.selectedIndex = page.getContentOffset();
        dialog.show(page.getParentFragmentManager(), "subject_dialog");
    }
}
