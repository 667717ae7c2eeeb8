/*
 * Ties the end-time switch to the subject sheet: the checked state becomes hasEndTime, which the
 * save click reads, and it shows or hides the end-time label and button together.
 */
package app.subject;

import android.widget.CompoundButton;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SubjectEditFragment fragment;

    public VisibilityToggleListener(SubjectEditFragment subjectEditFragment) {
        this.fragment = subjectEditFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SubjectEditFragment fragment = this.fragment;
        fragment.hasEndTime = isChecked;
        fragment.endTimeLabel.setVisibility(isChecked ? 0 : 8);
        fragment.endTimeButton.setVisibility(fragment.hasEndTime ? 0 : 8);
    }
}
