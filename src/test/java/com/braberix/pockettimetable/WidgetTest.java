/*
 * Tests the home-screen schedule widget. An update broadcast fills the widget with today's day
 * name and, when today has lessons, hides the no-lesson text, while the remote-views factory lists
 * today's lessons in time order. It also checks that one stored change makes the running timetable
 * send exactly one widget update, after the activity was paused and resumed.
 */
package com.braberix.pockettimetable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;

import com.braberix.pockettimetable.widgets.ScheduleWidget;
import com.braberix.pockettimetable.widgets.ScheduleWidgetRemoteViewsService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import weekdays.WeekUtils;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WeekDay today = WeekDay.values()[WeekUtils.currentWeekDay()];

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /** Places a widget, sends the update broadcast and returns the widget's view. */
    private View update() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // The shadow manager places a widget of this provider and layout, and returns the id its
        // views are kept under.
        int id = shadowOf(manager).createWidget(ScheduleWidget.class, R.layout.view_widget_schedule);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(new ComponentName(app, ScheduleWidget.class)));
        // settle runs the looper and the database threads, so the widget's view is read after the
        // update's work is done.
        TestApp.settle();
        return shadowOf(manager).getViewFor(id);
    }

    @Test
    public void theWidgetListsTodaysLessonsInTimeOrder() {
        // Economics at 8:45 is stored after Statistics at 13:00, and Sport falls three days ahead,
        // so the widget should leave Sport out.
        TestApp.store(TestApp.lesson("Statistics", LessonType.COURSE, today, 13, 0),
                TestApp.lesson("Sport", LessonType.OTHER, WeekDay.values()[(today.ordinal() + 3) % 7], 7, 0),
                TestApp.lesson("Economics", LessonType.SEMINAR, today, 8, 45));
        View widget = update();
        assertEquals(WeekUtils.dayNames().get(today.ordinal()), ((TextView) widget.findViewById(R.id.tv_current_day)).getText().toString());
        assertEquals(View.GONE, widget.findViewById(R.id.tv_no_lesson).getVisibility());

        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(ScheduleWidgetRemoteViewsService.class)
                .onGetViewFactory(new Intent());
        rows.onCreate();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is applied into a throwaway FrameLayout so its texts can be read like
            // ordinary views.
            texts.addAll(TestApp.texts(rows.getViewAt(i).apply(app, new FrameLayout(app))));
        }
        // lesson("", null, ...) only serves to format 8:45 and 13:00 the same way the rows do.
        assertEquals(List.of(TestApp.lesson("", null, today, 8, 45).getTimeText(), "Economics",
                TestApp.lesson("", null, today, 13, 0).getTimeText(), "Statistics"), texts);
    }

    @Test
    public void theTimetableRefreshesTheWidgetOnceAChange() {
        ActivityController<MainActivity> controller = TestApp.start();
        // Pausing and resuming first means the count below covers an activity that has gone
        // through a resume.
        controller.pause().resume();
        TestApp.settle();
        // Clearing after settle drops the broadcasts sent at start, so only those caused by the
        // new lesson are counted.
        shadowOf(app).clearBroadcastIntents();
        TestApp.store(TestApp.lesson("Sport", LessonType.OTHER, today, 7, 0));
        TestApp.settle();
        assertEquals(1, shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction())).count());
    }

    @Test
    public void withoutLessonsTodayTheWidgetSaysSo() {
        TestApp.store(TestApp.lesson("Sport", LessonType.OTHER, WeekDay.values()[(today.ordinal() + 3) % 7], 7, 0));
        // With no lesson today, the widget shows its no-lesson text.
        assertEquals(View.VISIBLE, update().findViewById(R.id.tv_no_lesson).getVisibility());
    }
}
