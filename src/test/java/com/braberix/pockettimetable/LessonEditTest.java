/*
 * Exercises the lesson add/edit sheet of MainActivity under Robolectric. It covers adding, editing
 * and deleting a lesson together with the list rows and alarms, the checks that stop a bad save,
 * an open edit surviving recreation, and the time-range rule. The helpers open a sheet from the
 * add button or a list row, type into fields, and set times through the sheet's time picker
 * dialog.
 */
package com.braberix.pockettimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.subject.SubjectEditFragment;
import app.timetable.model.Lesson;
import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import weekdays.WeekUtils;

@RunWith(RobolectricTestRunner.class)
public class LessonEditTest {
    /**
     * currentWeekDay returns an index in WeekDay order, so this is today's WeekDay, the day a new
     * lesson gets.
     */
    private final WeekDay today = WeekDay.values()[WeekUtils.currentWeekDay()];
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestApp.reset();
        controller = TestApp.start();
        activity = controller.get();
        // The dialog shown on start is dismissed, so later getLatestDialog calls return the sheet
        // the test opened.
        ShadowDialog.getLatestDialog().dismiss();
        TestApp.settle();
    }

    private Dialog addSheet() {
        activity.findViewById(R.id.add_subject_fab).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private Dialog editSheet(int row) {
        // Row taps within a second of the last one are ignored.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Rows come from the page the pager is showing, so row indexes refer to that page's list.
        ViewGroup list = page().findViewById(R.id.subject_recycler);
        list.getChildAt(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Takes the pager child at the current item index, which the tests treat as the visible day's
     * page.
     */
    private View page() {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return pager.getChildAt(pager.getCurrentItem());
    }

    private static void type(Dialog sheet, int id, String text) {
        ((EditText) sheet.findViewById(id)).setText(text);
    }

    /**
     * Opens the picker from the given button, sets hour:00 and confirms it, so the sheet checks
     * the time just as it would a user's pick.
     */
    private static void pick(Dialog sheet, int button, int hour) {
        sheet.findViewById(button).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Formats hour:minute in the default short time style, the form the sheet's buttons and the
     * list rows are compared with. Calendar is lenient, so an hour of 24 rolls over to midnight.
     */
    private static String time(int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(cal.getTime());
    }

    @Test
    public void addEditAndDeleteALesson() {
        // The sheet pre-fills the current hour at :00 as the start and two hours later as the end.
        // From 22:00 on, hour + 2 passes 23 and is expected to wrap past midnight.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Dialog sheet = addSheet();
        assertEquals(time(hour, 0), ((Button) sheet.findViewById(R.id.start_time_button)).getText().toString());
        assertEquals(time(hour + 2, 0), ((Button) sheet.findViewById(R.id.end_time_button)).getText().toString());
        type(sheet, R.id.subject_name_input, "Chemistry");
        ((Spinner) sheet.findViewById(R.id.subject_type_spinner)).setSelection(3);
        TestApp.settle();
        type(sheet, R.id.subject_type_name_input, "Workshop");
        assertEquals("Add Workshop", ((TextView) sheet.findViewById(R.id.subject_dialog_title)).getText().toString());
        type(sheet, R.id.subject_teacher_input, "Hahn");
        type(sheet, R.id.subject_link_input, "example.org/chem");
        sheet.findViewById(R.id.subject_save_button).performClick();
        TestApp.settle();

        assertFalse(sheet.isShowing());
        // The new lesson is stored on today's weekday, the day the sheet opened on.
        Lesson saved = TestApp.stored().get(0);
        assertEquals(List.of("Chemistry", "OTHER", "Workshop", "Hahn", "https://example.org/chem", today.name()),
                List.of(saved.getName(), saved.getType().name(), saved.getTypeName(), saved.getTeacher(),
                        saved.getUrl().toString(), saved.getWeekDay().name()));
        // The row lists start, dash, end, name, type name, teacher and link, in that order.
        assertEquals(List.of(time(hour, 0), "–", time(hour + 2, 0), "Chemistry", "Workshop", "Prof: Hahn",
                "https://example.org/chem"), TestApp.texts(page()));
        // Saving asks for the notification permission and schedules exactly one alarm for the
        // lesson.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // This row view is kept to be tapped again once the update has replaced the list.
        View row = ((ViewGroup) page().findViewById(R.id.subject_recycler)).getChildAt(0);
        Dialog edit = editSheet(0);
        assertEquals("Chemistry", ((EditText) edit.findViewById(R.id.subject_name_input)).getText().toString());
        assertEquals("Workshop", ((EditText) edit.findViewById(R.id.subject_type_name_input)).getText().toString());
        type(edit, R.id.subject_name_input, "Organic chemistry");
        edit.findViewById(R.id.subject_save_button).performClick();
        TestApp.settle();
        assertEquals(1, TestApp.stored().size());
        assertEquals("Organic chemistry", TestApp.stored().get(0).getName());
        // A tap on a row that the update has taken off the list opens nothing.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        row.performClick();
        // The latest dialog is still the closed edit sheet, so the stale row opened nothing.
        assertSame(edit, ShadowDialog.getLatestDialog());
        // Editing leaves one alarm in place rather than adding a second.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // Deleting empties the store, shows the empty view and removes the lesson's alarm.
        editSheet(0).findViewById(R.id.subject_delete_button).performClick();
        TestApp.settle();
        assertTrue(TestApp.stored().isEmpty());
        assertEquals(View.VISIBLE, page().findViewById(R.id.empty_view).getVisibility());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void theSheetRefusesWhatItMustNotSave() {
        Dialog sheet = addSheet();
        Button save = sheet.findViewById(R.id.subject_save_button);
        // An empty name disables save and paints it in the save_disabled colour, and the notes
        // field stays gone.
        assertFalse("no name, no save", save.isEnabled());
        assertEquals(activity.getColor(R.color.save_disabled), save.getCurrentTextColor());
        assertEquals("notes are for the pro version", View.GONE, sheet.findViewById(R.id.subject_note_input).getVisibility());
        type(sheet, R.id.subject_name_input, "Math");
        assertTrue(save.isEnabled());

        // An end before the start is refused; a start after the end moves the end to start + 2 h.
        pick(sheet, R.id.start_time_button, 10);
        pick(sheet, R.id.end_time_button, 11);
        // 9:00 is before the 11:00 end, so the toast appears and the end stays at 11:00.
        pick(sheet, R.id.end_time_button, 9);
        assertEquals("The end time must be after the start time", ShadowToast.getTextOfLatestToast());
        assertEquals(time(11, 0), ((Button) sheet.findViewById(R.id.end_time_button)).getText().toString());
        pick(sheet, R.id.start_time_button, 12);
        assertEquals(time(14, 0), ((Button) sheet.findViewById(R.id.end_time_button)).getText().toString());

        // A link that does not parse blocks the save: the toast appears, the sheet stays open and
        // nothing is stored.
        type(sheet, R.id.subject_link_input, "not a link");
        save.performClick();
        TestApp.settle();
        assertEquals(activity.getString(R.string.error_invalid_link), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertTrue(TestApp.stored().isEmpty());

        type(sheet, R.id.subject_link_input, "");
        ((CheckBox) sheet.findViewById(R.id.end_time_check)).setChecked(false);
        assertEquals(View.GONE, sheet.findViewById(R.id.end_time_button).getVisibility());
        save.performClick();
        TestApp.settle();
        assertNull(TestApp.stored().get(0).getEndTime());
        assertEquals(12, TestApp.stored().get(0).getStartHour());
    }

    /**
     * The first recreation rebuilds the list with the stored History lesson. The second happens
     * while its edit sheet is open, and that sheet must come back filled in and in edit mode.
     */
    @Test
    public void anOpenEditSurvivesRecreation() {
        TestApp.store(TestApp.lesson("History", LessonType.SEMINAR, today, 8, 15));
        controller.recreate();
        activity = controller.get();
        TestApp.settle();
        editSheet(0);

        controller.recreate();
        activity = controller.get();
        TestApp.settle();
        Dialog restored = ShadowDialog.getLatestDialog();
        assertTrue(restored.isShowing());
        assertEquals("History", ((EditText) restored.findViewById(R.id.subject_name_input)).getText().toString());
        assertEquals(View.VISIBLE, restored.findViewById(R.id.subject_delete_button).getVisibility());
        // In edit mode the title uses the type label, here "Edit Seminar", and the delete button
        // is visible.
        assertEquals("Edit Seminar", ((TextView) restored.findViewById(R.id.subject_dialog_title)).getText().toString());
    }

    /**
     * Calls isValidTimeRange directly on a new sheet, without showing it.
     */
    @Test
    public void timeRangesMayOnlyCrossMidnightFromALateStart() {
        SubjectEditFragment sheet = new SubjectEditFragment();
        // 9:00 to 9:01 passes, while an equal or earlier end fails.
        assertTrue(sheet.isValidTimeRange(9, 0, 9, 1));
        assertFalse(sheet.isValidTimeRange(9, 0, 9, 0));
        assertFalse(sheet.isValidTimeRange(10, 0, 9, 0));
        // 21:30 to 01:00 passes as an overnight range, but 20:30 to 01:00 does not, so only a late
        // enough start may cross midnight.
        assertTrue(sheet.isValidTimeRange(21, 30, 1, 0));
        assertFalse(sheet.isValidTimeRange(20, 30, 1, 0));
        // With hasEndTime false the end is not checked, so 10:00 to 9:00 passes.
        sheet.hasEndTime = false;
        assertTrue(sheet.isValidTimeRange(10, 0, 9, 0));
    }
}
