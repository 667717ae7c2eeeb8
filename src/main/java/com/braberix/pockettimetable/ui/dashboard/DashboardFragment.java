/*
 * Shows subject pages in a ViewPager with weekday tabs and opens on the current weekday, with a
 * button that adds a subject. onViewCreated sets up the pager before onResume runs. Each resume
 * swaps in a fresh observer on the activity-scoped view model's lessons. A flag in
 * SharedPreferences makes the new-info dialog appear only on the first resume that finds it unset.
 */
package com.braberix.pockettimetable.ui.dashboard;

import common.ActionListener;

import androidx.lifecycle.ViewModelProvider;

import callbacks.MultiCallback;

import util.ValueHolder;

import com.braberix.pockettimetable.R;
import com.braberix.pockettimetable.TimetableViewModel;

import dialogs.NewInfoDialog;

import app.subject.SubjectPagerAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import weekdays.WeekUtils;

public class DashboardFragment extends Fragment
{
    public SubjectPagerAdapter pagerAdapter;
    public TimetableViewModel viewModel;
    public MultiCallback observer;
    public ViewPager viewPager;
    public boolean refreshPending = false;
    public long lastRefreshTime = 0;
    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override public final void onResume()
    {
        // Setting mCalled satisfies Fragment's check that the lifecycle callback reached the base
        // implementation; without it the fragment manager throws.
        mCalled = true;
        refreshPending = false;

        ValueHolder helper = new ValueHolder(5);
        //Stop the observer of the previous resume
        if (viewModel!=null && observer!=null)
        {
            // Without this removal, every resume would add another observer and lesson updates
            // would be handled several times.
            viewModel.lessons.removeObserver(observer);
        }
        // Scoped to the activity, so the view model is shared with it and survives this fragment's
        // view being rebuilt.
        viewModel = new ViewModelProvider(requireActivity()).get(TimetableViewModel.class);
        observer = new MultiCallback(this, helper);
        // The activity is the lifecycle owner here, so the observer does not stop when only this
        // fragment's view is destroyed; onDestroyView removes it explicitly for that reason.
        viewModel.lessons.observe(requireActivity(), observer);

        //Show the new info dialog only once
        SharedPreferences prefs = requireContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("new_info_shown_1.4.0", false))
        {
            new NewInfoDialog().show(getParentFragmentManager(), "new_info_dialog");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("new_info_shown_1.4.0", true);
            // apply() writes the flag asynchronously, but the in-memory preferences change at
            // once, so the next resume already sees true.
            editor.apply();
        }
    }

    @Override public final void onDestroyView()
    {
        mCalled = true;
        //Stop observing the ViewModel
        if (viewModel!=null && observer!=null)
        {
            viewModel.lessons.removeObserver(observer);
        }
    }
    @Override public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        pagerAdapter = new SubjectPagerAdapter(getChildFragmentManager());
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        // Opens the page at the index returned by WeekUtils.currentWeekDay(), before the tabs are
        // linked, so the tab selection matches.
        viewPager.setCurrentItem(WeekUtils.currentWeekDay());
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        FloatingActionButton fab =  view.findViewById(R.id.add_subject_fab);
        fab.setOnClickListener(new ActionListener(2, this));
    }
}
