/*
 * Holds what a TimeSetListener needs: the edit sheet to update, the DateFormat for button labels,
 * and whether the time is a start or an end time.
 */
package app.subject;

import java.text.DateFormat;

public final class TimePickerConfig {
    public final int mode; //0=start, 1=end
    public final SubjectEditFragment fragment;
    public final DateFormat formatter;

    public TimePickerConfig(SubjectEditFragment f, DateFormat formatter, int mode) {
        this.mode = mode;
        this.fragment = f;
        this.formatter = formatter;
    }
}
