/*
 * Opens a picker or the edit sheet from a click, chosen by kind. Kinds 0 and 1 show a
 * TimePickerDialog seeded with the fragment's current start or end time and hand the picked time
 * to a TimeSetListener carrying the DateFormat in extra. Any other kind opens the clicked row's
 * lesson in a new SubjectEditFragment. In the picker cases target is the SubjectEditFragment; in
 * the row case target is a SubjectViewHolder and extra is the owning SubjectListFragment.
 */
package app.subject;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.timetable.model.Lesson;

import java.text.DateFormat;

public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public RowClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
/*
    0 = start time picker
    1 = end time picker
    otherwise = open the clicked subject for editing
 */
        switch (kind) {
            case 0: {
                SubjectEditFragment startDialog = (SubjectEditFragment) this.target;
                SubjectEditFragment fragment = startDialog;
                int startHour = fragment.startTime.getHours();
                int startMinute = fragment.startTime.getMinutes();
                // Mode 0 tells TimeSetListener that the chosen time is a start time.
                TimePickerConfig startConfig = new TimePickerConfig(startDialog, (DateFormat) this.extra, 0);
                TimeSetListener startPicker = new TimeSetListener(startConfig);
                // The dialog follows the device's 12- or 24-hour setting.
                TimePickerDialog startPickerDialog = new TimePickerDialog(
                        fragment.requireContext(), startPicker, startHour, startMinute,
                        android.text.format.DateFormat.is24HourFormat(fragment.requireContext()));
                TimePickerDialog startTimePicker = startPickerDialog;
                startTimePicker.show();
                return;
            }
            case 1: {
                SubjectEditFragment endDialog = (SubjectEditFragment) this.target;
                SubjectEditFragment fragment = endDialog;
                int endHour = fragment.endTime.getHours();
                int endMinute = fragment.endTime.getMinutes();
                // Mode 1 makes TimeSetListener check the time against the current start and show a
                // toast when isValidTimeRange refuses it.
                TimePickerConfig endConfig = new TimePickerConfig(endDialog, (DateFormat) this.extra, 1);
                TimeSetListener endPicker = new TimeSetListener(endConfig);
                TimePickerDialog endPickerDialog = new TimePickerDialog(
                        fragment.requireContext(), endPicker, endHour, endMinute,
                        android.text.format.DateFormat.is24HourFormat(fragment.requireContext()));
                TimePickerDialog endTimePicker = endPickerDialog;
                endTimePicker.show();
                return;
            }
            default: {
                SubjectViewHolder holder = (SubjectViewHolder) this.target;
                // Ignore clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - holder.itemId >= 1000L) {
                    // The time is stored before the position check, so even a click on a detached
                    // row starts the one-second wait.
                    holder.itemId = SystemClock.elapsedRealtime();
                    RecyclerView rv = holder.mOwnerRecyclerView;
                    // The position is -1 when the holder is not attached to a RecyclerView; such a
                    // row is no longer in the list, and its tap opens nothing.
                    int position = rv == null
                            ? -1
                            : rv.getAdapterPositionInRecyclerView(holder);
                    if (position == -1) return;
                    SubjectListFragment fragment2 = (SubjectListFragment) this.extra;
                    int dayOfWeek = fragment2.weekday.ordinal();
                    SubjectEditFragment dialog = new SubjectEditFragment();
                    Bundle args = new Bundle();
                    args.putInt("weekday", dayOfWeek);
                    dialog.setArguments(args);
                    // These fields are set directly on the new fragment before show(), so the
                    // sheet starts in edit mode with the lesson at that position.
                    dialog.isEditing = true;
                    // The adapter position indexes the list fragment's subjects list, so both must
                    // stay in the same order.
                    Lesson subject = (Lesson) fragment2.subjects.get(position);
                    dialog.editedSubject = subject;
                    dialog.setTargetFragment(fragment2);
                    // DialogShowListener subtracts this value from the screen height to size the
                    // sheet.
                    dialog.selectedIndex = fragment2.getContentOffset();
                    dialog.show(fragment2.getParentFragmentManager(), "subject_dialog");
                }
            }
        }
    }
}
