/*
 * Shows a notification for each incoming Firebase message whose extras can be parsed into a
 * MessagePayload. The payload's title and body become the notification text, and a tap opens
 * MainActivity. On Android 8 and later the app's channel is registered before posting.
 */
package com.braberix.pockettimetable.ui.notifications;

import parsing.PayloadParser;

import corecompat.ChannelFactory;
import corecompat.NotificationBuilder;

import app.settings.BundleHolder;
import messaging.MessagePayload;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.braberix.pockettimetable.MainActivity;
import com.braberix.pockettimetable.R;

public class PocketTimetablePushNotificationService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(BundleHolder remoteMessage) {
        // The payload is parsed once from the extras bundle and cached on the message in payload;
        // when the bundle can't be parsed, payload stays null and there is nothing to show.
        if (remoteMessage.payload == null) {
            Bundle bundle = remoteMessage.extras;
            if (PayloadParser.canParse(bundle)) {
                remoteMessage.payload = new MessagePayload(new PayloadParser(bundle));
            }
        }

        MessagePayload payload = remoteMessage.payload;
        if (payload == null) return;

        String title = payload.title;

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 and an identical intent mean that every push notification shares one
        // PendingIntent to MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // The sound is the device's default notification ringtone URI, looked up again for each
        // message.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationBuilder mBuilder = new NotificationBuilder(this, "notify_001");
        mBuilder.notification.icon = R.drawable.ic_schedule_alt;
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.appicon2));
        mBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        mBuilder.contentText = NotificationBuilder.limitCharSequenceLength(payload.body);
        mBuilder.setFlag(16, true);
        mBuilder.setSound(defaultSoundUri);
        mBuilder.contentIntent = pendingIntent;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // createNotificationChannel is called only on API 26 and later, where channels exist;
        // calling it again with an existing channel id does not create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelFactory.prepare();
            NotificationChannel channel = ChannelFactory.createChannel(getApplicationContext().getResources().getString(R.string.app_name));

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Every push is posted under the fixed id -1, so a new message replaces the one still
        // shown instead of stacking beside it.
        notificationManager.notify(-1 /* ID of notification */, mBuilder.build());
    }
}
