/*
 * Checks the details dialog that onLessonSelected opens. Its title is the lesson name, and its
 * message puts the type label, the weekday with the time range, the teacher after "Prof:", the
 * location, the notes and the link each on its own line. Parts the lesson lacks are left out.
 */
package com.braberix.pockettimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.timetable.model.Lesson;
import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;

import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LessonDetailsTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void aSelectedLessonShowsItsDetails() throws Exception {
        MainActivity activity = TestApp.start().get();
        Lesson full = TestApp.lesson("Robotics", LessonType.LAB, WeekDay.TUESDAY, 10, 0);
        // The end time comes from a throwaway lesson at 11:30; that lesson's null type plays no
        // part.
        full.setEndTime(TestApp.lesson("", null, WeekDay.TUESDAY, 11, 30).getTime());
        full.setTeacher("Turing");
        full.setLocation("Hall 3");
        full.setNotes("Laptop");
        full.setUrl(new URL("https://example.org/robots"));
        activity.onLessonSelected(full);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Robotics", shadowOf(dialog).getTitle().toString());
        // The range joins the start and end texts with an en dash, after the English weekday name.
        assertEquals("Lab\nTuesday, " + full.getTimeText() + " – " + full.getEndTimeText()
                        + "\nProf: Turing\nHall 3\nLaptop\nhttps://example.org/robots",
                shadowOf(dialog).getMessage().toString());
        // The positive button only closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertFalse(dialog.isShowing());

        // A lesson with no type, end, teacher, location, notes or link shows only the day and
        // start time.
        Lesson bare = TestApp.lesson("Reading", null, WeekDay.SUNDAY, 18, 0);
        activity.onLessonSelected(bare);
        assertEquals("Sunday, " + bare.getTimeText(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
