/*
 * Tests ReminderHelper and the notification receivers. Each scheduled lesson gets an alarm at its
 * next weekly start, and the alarm's intent carries what MyNotificationPublisher needs to post a
 * notification. Receiving that intent posts the notification and schedules the lesson again a week
 * on. Alarms are read back from the shadow AlarmManager as sorted trigger times and compared with
 * times built by at(). A boot broadcast reschedules the stored lessons, and a push message with a
 * title and body is posted by PocketTimetablePushNotificationService.
 */
package com.braberix.pockettimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import app.settings.BundleHolder;
import app.timetable.model.Lesson;
import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;

import com.braberix.pockettimetable.ui.notifications.MyNotificationPublisher;
import com.braberix.pockettimetable.ui.notifications.PocketTimetablePushNotificationService;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import reminder.ReminderHelper;

import weekdays.WeekUtils;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /**
     * Builds the instant daysAhead days from today at hour:minute, with seconds and milliseconds
     * zeroed so it can equal an alarm's trigger time exactly; at(1, 10, 0) is tomorrow at
     * 10:00:00.000.
     */
    private static long at(int daysAhead, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, daysAhead);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private List<Long> times() {
        // Sorting makes the comparison independent of the order in which alarms were set.
        return shadowOf(alarms).getScheduledAlarms().stream().map(a -> a.triggerAtTime).sorted().collect(Collectors.toList());
    }

    @Test
    public void eachLessonIsRemindedWeeklyAtItsStart() {
        WeekDay today = WeekDay.values()[WeekUtils.currentWeekDay()];
        // The % 7 wraps around, so if today is the last weekday, tomorrow's lesson lands on the
        // first.
        Lesson tomorrows = TestApp.lesson("Geometry", LessonType.COURSE, WeekDay.values()[(today.ordinal() + 1) % 7], 10, 0);
        tomorrows.setLocation("A1");
        // A lesson at 00:00 today has already started, so its next start is that time a week
        // later.
        Lesson past = TestApp.lesson("Choir", LessonType.OTHER, today, 0, 0);
        TestApp.store(tomorrows, past);
        ReminderHelper reminders = new ReminderHelper(5);
        reminders.schedule(app, tomorrows);
        reminders.schedule(app, past);
        // Each alarm falls at the lesson's own start: tomorrow's at 10:00, and the past one at
        // 00:00 seven days ahead.
        assertEquals(List.of(at(1, 10, 0), at(7, 0, 0)), times());

        ScheduledAlarm alarm = shadowOf(alarms).getScheduledAlarms().stream()
                .filter(a -> a.triggerAtTime == at(1, 10, 0)).findFirst().get();
        // The alarm's PendingIntent holds the broadcast for MyNotificationPublisher, carrying the
        // lesson's notification id, its name as title, and its time text plus location as content.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyNotificationPublisher.class.getName(), intent.getComponent().getClassName());
        assertEquals((int) tomorrows.notificationId, intent.getIntExtra("notification-id", -1));
        assertEquals(List.of("Geometry", tomorrows.getTimeText() + ", A1"),
                List.of(intent.getStringExtra("title"), intent.getStringExtra("content")));

        // Today's lesson has rung: its reminder is posted and next week's is scheduled.
        Intent rung = shadowOf(shadowOf(alarms).getScheduledAlarms().stream()
                .filter(a -> a.triggerAtTime == at(7, 0, 0)).findFirst().get().operation).getSavedIntent();
        // The rung intent was taken before the alarms are cancelled, so it can still be delivered
        // after onRemoved has emptied the schedule.
        ReminderHelper.onRemoved(app, tomorrows);
        ReminderHelper.onRemoved(app, past);
        assertTrue(times().isEmpty());
        new MyNotificationPublisher().onReceive(app, rung);
        Notification posted = shadowOf(notifications).getNotification((int) past.notificationId);
        assertEquals("notify_001", posted.getChannelId());
        assertEquals("Choir", shadowOf(posted).getContentTitle().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // Only the delivered lesson is back on the schedule; tomorrows stays removed.
        assertEquals(List.of(at(7, 0, 0)), times());

        // After the boot broadcast, both stored lessons have alarms again at the same times as
        // before.
        new MyNotificationPublisher().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(List.of(at(1, 10, 0), at(7, 0, 0)), times());
    }

    @Test
    public void aPushMessageIsPostedAsANotification() {
        Bundle message = new Bundle();
        // The title and body under the gcm.n keys are what the posted notification shows.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New term");
        message.putString("gcm.n.body", "Update your timetable");
        PocketTimetablePushNotificationService service = Robolectric.setupService(PocketTimetablePushNotificationService.class);
        // A data message has no notification to show.
        service.onMessageReceived(new BundleHolder(new Bundle()));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        service.onMessageReceived(new BundleHolder(message));
        // The service posts its notification under id -1.
        Notification posted = shadowOf(notifications).getNotification(-1);
        assertEquals("New term", shadowOf(posted).getContentTitle().toString());
        assertEquals("Update your timetable", shadowOf(posted).getContentText().toString());
    }
}
