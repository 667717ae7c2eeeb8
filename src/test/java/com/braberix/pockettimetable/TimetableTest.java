/*
 * Tests the timetable screen. Lessons stored before start appear under their weekday tabs in time
 * order, with type, teacher, place and end time where set, and a lesson without a name is dropped.
 * It also checks the new-info dialog, switching to exams and back, and that a restart reads the
 * same database without showing that dialog again.
 */
package com.braberix.pockettimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.timetable.model.Lesson;
import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import weekdays.WeekUtils;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest {
    private final WeekDay today = WeekDay.values()[WeekUtils.currentWeekDay()];
    /**
     * The % 7 wraps the last weekday around to the first.
     */
    private final WeekDay tomorrow = WeekDay.values()[(today.ordinal() + 1) % 7];

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void startShowsEachWeekdaysLessonsInTimeOrder() {
        Lesson physics = TestApp.lesson("Physics", LessonType.LAB, today, 14, 0);
        physics.setTeacher("Curie");
        physics.setLocation("B12");
        // Only the time of the helper's lesson is used, as Physics' end: the lesson runs from
        // 14:00 to 15:30.
        physics.setEndTime(TestApp.lesson("", LessonType.LAB, today, 15, 30).getTime());
        Lesson art = TestApp.lesson("Art", LessonType.OTHER, tomorrow, 8, 0);
        art.setTypeName("Studio");
        TestApp.store(physics, TestApp.lesson("Algebra", LessonType.COURSE, today, 9, 30),
                TestApp.lesson(null, LessonType.SEMINAR, tomorrow, 10, 0), art);

        MainActivity activity = TestApp.start().get();

        // Four lessons were stored; the nameless seminar is removed at start, leaving three.
        assertEquals("the lesson without a name is cleaned up", 3, TestApp.stored().size());
        assertEquals("Timetable", activity.getTitle());
        assertEquals(WeekUtils.dayNames(), TestApp.texts(activity.findViewById(R.id.tab_layout)));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(today.ordinal(), pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.navigation_timetable).isSelected());
        // Algebra at 9:30 comes before Physics at 14:00 though it was stored after it; only
        // Physics shows the dash and end time, the "Prof:" teacher line and the location, since
        // only Physics sets them.
        assertEquals(List.of("9:30 AM", "Algebra", "Course", "2:00 PM", "–", "3:30 PM", "Physics", "Lab", "Prof: Curie", "B12"),
                TestApp.texts(pager.getChildAt(today.ordinal())));
        TextView type = pager.getChildAt(today.ordinal()).findViewById(R.id.row_type);
        assertEquals(activity.getColor(R.color.type_course_color), type.getCurrentTextColor());
        pager.setCurrentItem(tomorrow.ordinal());
        // A type name set on the lesson is shown instead of the type's own label.
        assertEquals(List.of("8:00 AM", "Art", "Studio"), TestApp.texts(pager.getChildAt(tomorrow.ordinal())));
        // The day after tomorrow has no lessons, so its page shows the empty view.
        assertEquals(View.VISIBLE, pager.getChildAt((today.ordinal() + 2) % 7).findViewById(R.id.empty_view).getVisibility());

        Dialog newInfo = ShadowDialog.getLatestDialog();
        assertTrue(newInfo.isShowing());
        newInfo.findViewById(R.id.new_info_ok).performClick();
        assertFalse(newInfo.isShowing());

        activity.findViewById(R.id.navigation_exams).performClick();
        TestApp.settle();
        assertEquals("Exams", activity.getTitle());
        assertTrue(activity.findViewById(R.id.navigation_exams).isSelected());
        activity.findViewById(R.id.navigation_timetable).performClick();
        TestApp.settle();
        // Going back to the timetable reopens on today's page.
        assertEquals(today.ordinal(), ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        // A restart reads the same database and shows the new-info dialog no more.
        TestApp.reset();
        // reset clears only the static singletons, so the restarted activity reads the lessons
        // stored above.
        MainActivity restarted = TestApp.start().get();
        ViewPager again = restarted.findViewById(R.id.view_pager);
        again.setCurrentItem(tomorrow.ordinal());
        assertEquals(List.of("8:00 AM", "Art", "Studio"), TestApp.texts(again.getChildAt(tomorrow.ordinal())));
        // No new dialog was created, so the latest one is still the dialog dismissed before the
        // restart.
        assertSame(newInfo, ShadowDialog.getLatestDialog());
    }
}
