/*
 * Checks lesson rules without the UI. Lessons sort by start time and then by name. Each LessonType
 * maps to the same label the type spinner shows, with OTHER taking the custom type name.
 * WeekUtils.dayNames lists the days Monday first.
 */
package com.braberix.pockettimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;

import app.timetable.model.Lesson;
import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weekdays.WeekUtils;

@RunWith(RobolectricTestRunner.class)
public class LessonRulesTest {
    @Test
    public void lessonsSortByStartTimeThenName() {
        // For example, 9:45 d comes first, then 10:15 c, then a and b, which share 10:30 and are
        // ordered by name.
        List<Lesson> lessons = new ArrayList<>(Arrays.asList(TestApp.lesson("b", null, WeekDay.MONDAY, 10, 30),
                TestApp.lesson("c", null, WeekDay.MONDAY, 10, 15), TestApp.lesson("a", null, WeekDay.MONDAY, 10, 30),
                TestApp.lesson("d", null, WeekDay.MONDAY, 9, 45)));
        Collections.sort(lessons);
        assertEquals(List.of("d", "c", "a", "b"), lessons.stream().map(Lesson::getName).toList());
    }

    @Test
    public void typeLabelsMatchTheTypeSpinner() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> labels = new ArrayList<>();
        for (LessonType type : LessonType.values()) {
            // Every lesson gets the type name "Excursion", but only OTHER shows it; the other
            // types keep their fixed labels.
            Lesson lesson = TestApp.lesson("x", type, WeekDay.MONDAY, 9, 0);
            lesson.setTypeName("Excursion");
            labels.add(lesson.getTypeLabel(res));
        }
        assertEquals(List.of("Course", "Lab", "Seminar", "Excursion"), labels);
        // OTHER without a type name has no label at all, null, rather than falling back to
        // "Other".
        assertNull(TestApp.lesson("x", LessonType.OTHER, WeekDay.MONDAY, 9, 0).getTypeLabel(res));
        assertEquals(List.of("Course", "Lab", "Seminar", "Other"), Arrays.asList(res.getString(R.string.type_course),
                res.getString(R.string.type_lab), res.getString(R.string.type_seminar), res.getString(R.string.type_other)));
    }

    @Test
    public void weekdaysRunFromMondayToSunday() {
        // dayNames reads Calendar day (i + 1) % 7 + 1 for WeekDay index i: i = 0 gives 2, Monday,
        // and i = 6 gives 1, Sunday.
        assertEquals(List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"), WeekUtils.dayNames());
    }
}
