/*
 * Sets one wake-up alarm per lesson at the lesson's next weekly start and can cancel it again.
 * scheduleNotification builds the title and text from the lesson and delegates to
 * showNotification. showNotification computes the next occurrence and registers a broadcast
 * PendingIntent keyed by the given id. cancel finds that alarm again by the same id.
 */
package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.timetable.model.Lesson;

import com.braberix.pockettimetable.ui.notifications.MyNotificationPublisher;

import java.util.Calendar;

import weekdays.WeekUtils;

/**
 * One alarm per lesson (request code = lesson id) at its next weekday and start time, broadcast to
 * MyNotificationPublisher, which posts the reminder and schedules the following week.
 */
public final class NotificationScheduler {
    public static void scheduleNotification(Context context, Lesson lesson) {
        // The text is the start time, followed by ", location" only when a location is set.
        String content = lesson.getLocation() == null ? lesson.getTimeText()
                : lesson.getTimeText() + ", " + lesson.getLocation();
        // The row id is narrowed to int for the request code, so ids beyond int range would wrap
        // around.
        showNotification(context, (int) lesson.notificationId, lesson.getName(), content,
                lesson.getStartHour(), lesson.getStartMinute(), lesson.getWeekDay().ordinal());
    }

    public static void showNotification(Context context, int id, String title, String content, int hour,
                                        int minute, int weekDay) {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, hour);
        next.set(Calendar.MINUTE, minute);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Modulo 7 keeps the offset between 0 and 6. For a lesson with weekday 0 when today is 4,
        // (0 - 4 + 7) % 7 = 3 days ahead.
        next.add(Calendar.DAY_OF_YEAR, (weekDay - WeekUtils.currentWeekDay() + 7) % 7);
        // If that moment is now or already past, such as a lesson earlier today, the alarm moves a
        // week ahead. The trigger time is therefore always in the future.
        if (!next.after(Calendar.getInstance())) {
            next.add(Calendar.DAY_OF_YEAR, 7);
        }
        // Hour, minute and weekday travel with the alarm so the receiver can compute the following
        // week's time.
        Intent intent = new Intent(context, MyNotificationPublisher.class)
                .putExtra("notification-id", id)
                .putExtra("title", title)
                .putExtra("content", content)
                .putExtra("subject-hour", hour)
                .putExtra("subject-minute", minute)
                .putExtra("subject-weekday", weekDay);
        // An alarm whose PendingIntent matches an existing one replaces it, and
        // FLAG_UPDATE_CURRENT refreshes its extras. On newer Android versions, set() lets the
        // system deliver the alarm inexactly.
        context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(),
                PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public static void cancel(Context context, int id) {
        // PendingIntent matching ignores extras, so this bare intent with the same component and
        // request code finds the alarm set above.
        context.getSystemService(AlarmManager.class).cancel(PendingIntent.getBroadcast(context, id,
                new Intent(context, MyNotificationPublisher.class), PendingIntent.FLAG_IMMUTABLE));
    }
}
