/*
 * Receives two kinds of broadcast. After device boot it loads every stored lesson and schedules a
 * notification for each through NotificationScheduler. Any other intent is treated as one lesson
 * reminder. For a reminder it reads the id, title, text and lesson hour, minute and weekday from
 * the extras, builds the notification with NotificationBuilder and makes sure the channel exists
 * on Android 8 and later. It then wakes a dark screen briefly, posts the notification and passes
 * the same values on to NotificationScheduler.showNotification.
 */
package com.braberix.pockettimetable.ui.notifications;

import corecompat.ChannelFactory;
import corecompat.NotificationBuilder;

import scheduling.NotificationScheduler;

import app.timetable.model.Lesson;
import timetable.LessonRepository;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.braberix.pockettimetable.MainActivity;
import com.braberix.pockettimetable.R;

import java.util.ArrayList;

public class MyNotificationPublisher extends BroadcastReceiver {

    public static final int defaultValue = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Scheduled notifications are set up again on boot from the stored lessons, one call per
        // lesson, so an empty lesson list schedules nothing.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            LessonRepository repo = new LessonRepository((Application) context.getApplicationContext());
            ArrayList<Lesson> lessons = repo.getLessons();
            for (Lesson lesson : lessons) {
                NotificationScheduler.scheduleNotification(context, lesson);
            }
        } else {
            // Missing int extras fall back to 0, so an intent without notification-id is posted
            // under id 0 and replaces any earlier notification shown with that id.
            int notificationId = intent.getIntExtra("notification-id", 0);
            String title = intent.getStringExtra("title");
            String content = intent.getStringExtra("content");
            int notificationHour = intent.getIntExtra("subject-hour", 0);
            int notificationMinute = intent.getIntExtra("subject-minute", 0);
            int notificationWeekDay = intent.getIntExtra("subject-weekday", 0);

            NotificationBuilder builder = new NotificationBuilder(context, "notify_001");
            Intent intent1 = new Intent(context, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Using notificationId as the request code gives each reminder its own PendingIntent
            // instead of one shared by all of them.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent1, PendingIntent.FLAG_IMMUTABLE);

            builder.contentIntent = pendingIntent;
            builder.notification.icon = R.drawable.ic_schedule_border;
            builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
            builder.contentText = NotificationBuilder.limitCharSequenceLength(content);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.appicon2));
            builder.priority = 2;
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            builder.setFlag(8, true);
            builder.setFlag(16, true);

            NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26, so the channel is registered there
            // before the notification is built, and the builder is pointed at the same notify_001
            // id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelFactory.prepare();
                NotificationChannel notificationChannel = ChannelFactory.createChannel(context.getResources().getString(R.string.app_name));

                if (notificationManager2 != null) {
                    notificationManager2.createNotificationChannel(notificationChannel);
                }
                builder.channelId = "notify_001";
            }

            Notification notification = builder.build();
            notification.when = System.currentTimeMillis();
            if (notificationManager != null) {
                //turn screen on if off
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pm != null && !pm.isInteractive()) {
                    // The wake lock is taken only when the screen is not interactive, and its 3000
                    // ms timeout releases it by itself after three seconds without an explicit
                    // release call.
                    int wake_flags = PowerManager.FULL_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP;
                    PowerManager.WakeLock wl = pm.newWakeLock(wake_flags, "pockettimetable:notificationLock");
                    wl.acquire(3000);
                }
                notificationManager.notify(notificationId, notification);
                NotificationScheduler.showNotification(context, notificationId, title, content, notificationHour, notificationMinute, notificationWeekDay);
            }
        }
    }
}
