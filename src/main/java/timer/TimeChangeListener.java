/*
 * Saves each time-picker change under the "timer" preference as a duration in milliseconds,
 * treating the hour and minute as a length.
 */
package timer;

import android.content.SharedPreferences;
import android.widget.TimePicker;

import com.braberix.pockettimetable.ui.home.HomeFragment;

/**
 * Stores the exam timer's duration in milliseconds under "timer".
 */
public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {
    private final SharedPreferences prefs;

    public TimeChangeListener(HomeFragment fragment, SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onTimeChanged(TimePicker picker, int hour, int minute) {
        // The long literals keep the arithmetic in long. For example, 1:30 gives (60 + 30) × 60
        // 000 = 5 400 000 ms.
        prefs.edit().putLong("timer", (hour * 60L + minute) * 60_000L).apply();
    }
}
