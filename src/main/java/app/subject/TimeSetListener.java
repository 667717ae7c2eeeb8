/*
 * Applies a time picked in a TimePickerDialog to the subject sheet, following the mode in its
 * TimePickerConfig. A start time is always taken; an end time is taken only when the fragment's
 * isValidTimeRange accepts it against the current start.
 */
package app.subject;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import com.braberix.pockettimetable.R;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimePickerConfig config;

    public TimeSetListener(TimePickerConfig config) {
        this.config = config;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        switch (config.mode) {
            case 0:
                SubjectEditFragment f = config.fragment;
                SubjectEditFragment fragment = f;
                // When the new start does not fit with the current end, the end moves to two hours
                // after the start with the same minute; picking 9:30 sets the end to 11:30 and
                // relabels both buttons.
                if (fragment.isValidTimeRange(hour, minute, fragment.endTime.getHours(),
                        fragment.endTime.getMinutes())) {
                    fragment.startTime.setHours(hour);
                    fragment.startTime.setMinutes(minute);
                    fragment.startTimeButton.setText(this.config.formatter.format(fragment.startTime));
                    break;
                } else {
                    fragment.startTime.setHours(hour);
                    fragment.startTime.setMinutes(minute);
                    fragment.startTimeButton.setText(this.config.formatter.format(fragment.startTime));
                    fragment.endTime.setHours(hour + 2);
                    fragment.endTime.setMinutes(minute);
                    fragment.endTimeButton.setText(this.config.formatter.format(fragment.endTime));
                    break;
                }
            default:
                f = config.fragment;
                fragment = f;
                // A rejected end time leaves endTime and its button unchanged and only shows the
                // error toast.
                if (fragment.isValidTimeRange(fragment.startTime.getHours(),
                        fragment.startTime.getMinutes(), hour, minute)) {
                    fragment.endTime.setHours(hour);
                    fragment.endTime.setMinutes(minute);
                    fragment.endTimeButton
                            .setText(this.config.formatter.format(fragment.endTime));
                    break;
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getString(
                            R.string.error_end_time), Toast.LENGTH_LONG).show();
                }
        }

    }
}
