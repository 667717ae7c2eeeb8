/*
 * Supplies the day pager with one SubjectListFragment per WeekDay constant. Each page's position
 * is passed as its "weekday" argument, so page 2 shows the weekday with ordinal 2. Page titles
 * come from WeekUtils.dayNames() at the same index, so that list has to be in WeekDay order.
 */
package app.subject;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import app.timetable.model.WeekDay;

import weekdays.WeekUtils;

/**
 * One SubjectListFragment per weekday, titled with the day's name.
 */
public final class SubjectPagerAdapter extends FragmentStatePagerAdapter {
    public SubjectPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int getCount() {
        return WeekDay.values().length;
    }

    @Override
    public Fragment getItem(int position) {
        SubjectListFragment fragment = new SubjectListFragment();
        Bundle args = new Bundle();
        args.putInt("weekday", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return WeekUtils.dayNames().get(position);
    }
}
