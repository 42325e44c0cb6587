/*
 * Posts tomorrow's festival and holiday notifications when the broadcast fires and the
 * notification preference is on. showTomorrowNotifications moves the current date forward one day,
 * builds each text and hands it to showNotification. showNotification drops empty text, so each
 * kind posts only when it has at least one entry. Festival uses notify id and request code 1 and
 * holiday uses 2, so both can be visible at once and each keeps its own screenNumber.
 */
package com.bravalia.qualetec.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.CalendarApplication;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.panchang.PanchangBeen;
import com.panchang.malayalamcalender.R;

import java.util.Calendar;
import java.util.List;

public class TommorrowNotificationReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    showTomorrowNotifications(context);
  }

  /**
   * Returns before any intent or channel work when the message is empty. notifyId is also the
   * PendingIntent request code, so with FLAG_UPDATE_CURRENT the festival and holiday intents keep
   * separate screenNumber extras instead of one overwriting the other.
   */
  private void showNotification(String title, StringBuilder message, String status,
      int notifyId, int screeno) {
    if (message.length() == 0) {
      return;
    }
    Intent intent = new Intent(CalendarApplication.getInstance(), HomeActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("screenNumber", screeno);
    TaskStackBuilder stackBuilder =
        TaskStackBuilder.create(CalendarApplication.getInstance());
    stackBuilder.addNextIntentWithParentStack(intent);
    PendingIntent pendingIntent = stackBuilder
        .getPendingIntent(notifyId, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

    Uri path = Uri.parse(
        "android.resource://" + CalendarApplication.getInstance().getPackageName() + "/2131820583");
    // This channel id is not the one used for today's notifications, so tomorrow's postings go to
    // a separate channel with the same visible name.
    final String CHANNEL_ID = "1237889";
    final String CHANNEL_NAME = "All_local_notifications";
    final String CHANNEL_DESCRIPTION = "Festival, Holiday Notifications";

    NotificationManager mNotificationManager =
        (NotificationManager) CalendarApplication.getInstance()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      int importance = NotificationManager.IMPORTANCE_HIGH;
      NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
          CHANNEL_NAME, importance);
      notificationChannel.setLightColor(Color.GRAY);
      notificationChannel.enableLights(true);
      notificationChannel.enableVibration(true);
      notificationChannel
          .setVibrationPattern(new long[] { 100, 200, 300, 400, 500, 400, 300, 200, 400 });
      notificationChannel.setDescription(CHANNEL_DESCRIPTION);
      notificationChannel.setSound(path, new AudioAttributes.Builder()
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .setUsage(AudioAttributes.USAGE_NOTIFICATION)
          .build());

      if (mNotificationManager != null) {
        mNotificationManager.createNotificationChannel(notificationChannel);
      }
    }

    final NotificationCompat.Builder builder =
        new NotificationCompat.Builder(CalendarApplication.getInstance(), CHANNEL_ID);
    builder.setAutoCancel(true);
    builder.setWhen(System.currentTimeMillis());
    builder.setSmallIcon(R.mipmap.ic_launcher_round);
    // 0 is the default priority level. On API 26 and later, the channel's importance applies
    // instead.
    builder.setPriority(0);
    builder.setContentTitle(title);
    builder.setContentText(message.toString());
    builder.setContentIntent(pendingIntent);
    builder.setVibrate(new long[] { 100, 200, 300, 400, 500, 400, 300, 200, 400 });
    builder.setDefaults(4);
    builder.setSound(path);

    Notification notification = builder.build();

    if (mNotificationManager != null) {
      // Festival and holiday post under their own notifyId, so both can be shown together.
      mNotificationManager.notify(notifyId, notification);
    }
  }

  private void showTomorrowNotifications(Context context) {
    Calendar calendar = Calendar.getInstance();
    // add() rolls over the month and year, so 31 December becomes 1 January of the next year.
    calendar.add(Calendar.DATE, 1);
    if (PreferenceUtills
        .getInstance(context)
        .IsNatification()) {
      StringBuilder festivalText = new StringBuilder();
      StringBuilder holidayText = new StringBuilder();
      PanchangBeen todayPanchangDetails =
          SocialEventManager.getInstance().getPanchang(calendar);

      // Entries equal to the localized na string are skipped. If every entry is skipped, the
      // buffer stays empty and showNotification posts nothing.
      if (todayPanchangDetails != null && todayPanchangDetails.getFestivals().size() != 0) {
        for (String s : todayPanchangDetails.getFestivals()) {
          if (!s.equals(CalendarApplication.getInstance().getString(R.string.na))) {
            festivalText.append(s).append(" , ");
          }
        }
        showNotification(context.getString(R.string.tommorrow_festival),
            festivalText, "festival", 1, 1);
      }

      // Uses the same shifted date. Titles join as "A , B , ", and the call below is unconditional
      // because showNotification drops an empty result.
      List<List<HolidaysDaysBean>> holiDayList =
          SocialEventManager.getInstance().getHolidayList(calendar);

      for (List<HolidaysDaysBean> holidays : holiDayList) {
        for (HolidaysDaysBean holidayDetails : holidays) {
          holidayText.append(holidayDetails.title).append(" , ");
        }
      }

      showNotification(context.getString(R.string.tommorrow_Holiday), holidayText,
          "holiday", 2, 2);
    }
  }
}
