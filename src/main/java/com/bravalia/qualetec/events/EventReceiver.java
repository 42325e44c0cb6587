/*
 * Gson turns the data extra into NotificationData, and the reminder channel is created on API 26
 * and up. One id derived from the item's _id then serves both as the PendingIntent request code
 * and as the notification id.
 */
package com.bravalia.qualetec.events;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.network.workmanager.NotificationData;
import com.google.gson.Gson;
import com.panchang.malayalamcalender.R;

/**
 * Fires at a reminder's time, set by WorkManagerSetNotification, and posts the reminder of the
 * event, note, checklist or holiday carried as JSON in the "data" extra. Tapping it opens the app.
 */
public class EventReceiver extends BroadcastReceiver {

  private static final String CHANNEL_ID = "user_reminders";
  private static final String CHANNEL_NAME = "Reminders";
  private static final String CHANNEL_DESCRIPTION = "Event, note, checklist and holiday reminders";

  @Override
  public void onReceive(Context context, Intent intent) {
    // With no extra there is nothing to show, so the broadcast is ignored.
    String json = intent.getStringExtra("data");
    if (json == null) {
      return;
    }
    NotificationData data = new Gson().fromJson(json, NotificationData.class);
    LogUtil.debug("EventReceiver", "reminder " + data.getTitle());

    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager == null) {
      return;
    }
    // Channels exist only from Android O on. Creating a channel that already exists does not reset
    // the user's settings for it, so repeating this for each reminder creates it only the first
    // time.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
          NotificationManager.IMPORTANCE_HIGH);
      channel.setDescription(CHANNEL_DESCRIPTION);
      manager.createNotificationChannel(channel);
    }

    // The same id the alarm was set under, so a later reminder of the same item replaces this one.
    int requestCode = String.valueOf(data.get_id()).hashCode();
    // Can be null when the package has no launcher activity; the notification is then posted
    // without a tap action.
    Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    PendingIntent contentIntent = null;
    if (open != null) {
      open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with the same request code instead
      // of keeping its old extras; FLAG_IMMUTABLE stops the sender's intent from being changed
      // when it fires.
      contentIntent = PendingIntent.getActivity(context, requestCode, open,
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
    builder.setAutoCancel(true);
    builder.setWhen(System.currentTimeMillis());
    builder.setSmallIcon(R.mipmap.ic_launcher_round);
    builder.setContentTitle(data.getTitle());
    builder.setContentText(data.getDescription());
    // BigTextStyle lets a long description expand past the single collapsed line.
    builder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.getDescription()));
    // Sound, vibration and lights follow the system defaults; on API 26 and up, the channel's
    // settings take their place.
    builder.setDefaults(Notification.DEFAULT_ALL);
    if (contentIntent != null) {
      builder.setContentIntent(contentIntent);
    }
    manager.notify(requestCode, builder.build());
  }
}
