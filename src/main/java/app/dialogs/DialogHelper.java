/*
 * Builds a plain-text summary of one lesson and shows it in an alert dialog, titled with the
 * lesson's name, whose single OK button only closes it. The type, end time and detail lines appear
 * only when their values are present.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import app.timetable.model.Lesson;

import weekdays.WeekUtils;

/**
 * Shows one lesson's details: type, day, time, teacher, room, notes and link when set.
 */
public final class DialogHelper {
    public DialogHelper(int kind) {
    }

    public static void showLesson(Context context, Lesson lesson) {
        StringBuilder text = new StringBuilder();
        String type = lesson.getTypeLabel(context.getResources());
        if (type != null) {
            text.append(type).append('\n');
        }
        // The day name is looked up by the weekday's ordinal, so WeekUtils.dayNames() must be in
        // WeekDay order. This line always appears, as "<day>, <start>".
        text.append(WeekUtils.dayNames().get(lesson.getWeekDay().ordinal())).append(", ").append(lesson.getTimeText());
        if (lesson.getEndTime() != null) {
            text.append(" – ").append(lesson.getEndTimeText());
        }
        // Teacher, location, notes and URL each get their own line, in that order. Null entries in
        // the array are skipped, and only the teacher gets the "Prof: " prefix.
        for (String line : new String[]{lesson.getTeacher() == null ? null : "Prof: " + lesson.getTeacher(),
                lesson.getLocation(), lesson.getNotes(), lesson.getUrl() == null ? null : lesson.getUrl().toString()}) {
            if (line != null) {
                text.append('\n').append(line);
            }
        }
        new AlertDialog.Builder(context).setTitle(lesson.getName()).setMessage(text)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
