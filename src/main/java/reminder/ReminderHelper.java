package reminder;

import android.content.Context;

import app.timetable.model.Lesson;

import scheduling.NotificationScheduler;

/**
 * Schedules a saved lesson's reminder and cancels it when the lesson is removed.
 */
public final class ReminderHelper {
    public ReminderHelper(int kind) {
    }

    public void schedule(Context context, Lesson lesson) {
        NotificationScheduler.scheduleNotification(context, lesson);
    }

    public static void onRemoved(Context context, Lesson lesson) {
        NotificationScheduler.cancel(context, (int) lesson.notificationId);
    }
}
