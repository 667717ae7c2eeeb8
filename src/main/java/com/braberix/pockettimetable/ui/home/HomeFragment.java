/*
 * Builds the settings screen. A seasonal snow switch group is shown or hidden from the
 * remote-config default and reflects a stored preference. A timer picker is editable and filled
 * from the stored duration only for pro users. There is also a call-to-action button. On creation
 * it makes sure the shared DataManager exists, takes its billing client and installs a callback.
 * onDestroyView clears that callback again.
 */
package com.braberix.pockettimetable.ui.home;

import billing.PlayBillingClient;

import listeners.CheckedChangeDispatcher;

import app.data.DataManager;

import timer.TimeChangeListener;

import callbacks.MultiCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.braberix.pockettimetable.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import app.subject.ClickDispatcher;

import java.util.concurrent.TimeUnit;

public class HomeFragment extends Fragment
{
    public SwitchCompat snowSwitch;
    public LinearLayout timerLayout;
    public TimePicker timePicker;
    public TextView timerText;
    public PlayBillingClient settings;
    public FirebaseAnalytics analytics;
    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        analytics = FirebaseAnalytics.getInstance(getActivity());

        SharedPreferences prefs = requireContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        boolean proVersion = prefs.getBoolean("pro_version", false);
        // The preference stores the opposite sense ("disabled"), so it is inverted; a missing key
        // means snow is on.
        boolean snowEnabled = !prefs.getBoolean("is_snow_disabled", false);
        // Visibility comes from the remote-config default, not from the user's preference, so the
        // whole group can be hidden while the switch keeps its stored state.
        boolean christmasInfoVisible = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault().isSnowfallEnabled();

        //Set up the snow switch group (the entire group at once)
        RelativeLayout seasonalGroup = view.findViewById(R.id.snow_switch_group);
        seasonalGroup.setVisibility(christmasInfoVisible ? View.VISIBLE : View.GONE);

        //Set up snow switch
        snowSwitch = view.findViewById(R.id.snow_switch);
        snowSwitch.setChecked(snowEnabled);
        snowSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(1, this));

        //Set up timer elements
        timerText = view.findViewById(R.id.timer_text);
        timerLayout = view.findViewById(R.id.pro_timer_layout);
        timerText.setEnabled(proVersion);
        // The pro promotion layout is shown only to non-pro users, the opposite of the picker's
        // enabled state.
        timerLayout.setVisibility(proVersion ? View.GONE : View.VISIBLE);

        //Set up timer
        timePicker = view.findViewById(R.id.timer_picker);
        timePicker.setEnabled(proVersion);
        timePicker.setIs24HourView(true);
        if (proVersion)
        {
            //Split the duration (given in milliseconds) into hours and minutes and display it
            int duration = (int)prefs.getLong("timer", 3600000L);
            long hours = TimeUnit.MILLISECONDS.toHours(duration);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(hours);
            timePicker.setHour((int)hours);
            timePicker.setMinute((int)minutes);
            //Set the TextView label color
            timerText.setTextColor(requireContext().getResources().getColor(R.color.timer_text_enabled, null));
        }
        else
        {
            // Non-pro users see the same 1:00 as the stored default, but cannot change it.
            timePicker.setHour(1);
            timePicker.setMinute(0);
        }
        // The listener gets the preferences directly, so time changes are handled without going
        // back through this fragment.
        timePicker.setOnTimeChangedListener(new TimeChangeListener(this, prefs));

        //Set the CTA button
        Button ctaButton = view.findViewById(R.id.pro_cta_button);
        ctaButton.setOnClickListener(new ClickDispatcher(2, this));
        Context context = requireContext();
        // Created lazily with the application context, so the shared manager does not hold this
        // fragment's activity.
        if (DataManager.instance==null)
        {
            Context applicationContext = context.getApplicationContext();
            DataManager.instance = new DataManager(applicationContext);
        }
        DataManager repository = DataManager.instance;
        settings = (PlayBillingClient)repository.handle;
        // Only one change callback is held; creating this view replaces any earlier one, which
        // onDestroyView clears.
        repository.changeCallback = new MultiCallback(14, this);
        return view;
    }

    @Override public final void onDestroyView()
    {
        // Setting mCalled satisfies Fragment's check that the base lifecycle method ran.
        mCalled = true;
        //Let the billing manager hold no callback into the destroyed view
        DataManager.instance.changeCallback = null;
    }
}
