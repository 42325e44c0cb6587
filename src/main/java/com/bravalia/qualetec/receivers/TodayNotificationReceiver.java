/*
 * Builds today's local notifications when the broadcast fires and the notification preference is
 * on. checkAndNotify stores the context, then runs the festival, holiday and fallback steps in
 * that order. The festival and holiday steps fill the shared text buffers that the fallback reads,
 * so the fallback must run after both. Each posting goes through showNotification, which calls
 * buildIntent first, so the type's message and image folder are set before the custom view is
 * filled. The fallback rotates through a type kept in preferences, which buildIntent advances for
 * types 3 to 9.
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
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.CalendarApplication;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.panchang.PanchangBeen;
import com.panchang.malayalamcalender.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;

public class TodayNotificationReceiver extends BroadcastReceiver {
  /**
   * Both buffers are created fresh by the festival and holiday steps on each receive and stay null
   * until those run; the fallback reads both.
   */
  StringBuilder holidayText;
  StringBuilder festivalText;
  AssetManager assets;
  /**
   * Captured when the receiver is created, and used as today's date for the festival and holiday
   * lookups.
   */
  Calendar calendar = Calendar.getInstance();
  /**
   * Set by checkAndNotify before any helper runs; buildIntent and the festival and holiday steps
   * read this field rather than a parameter.
   */
  Context context;
  RemoteViews remoteViews;
  /**
   * Body text for the next posting. The festival and holiday steps set it, or buildIntent sets it
   * for types 3 to 9.
   */
  String message;
  /**
   * Names the asset folder for the image; while it is null, loadNotificationImage loads nothing.
   */
  String notificationType = null;

  /**
   * Sets notificationType for the image and returns an intent with screenNumber equal to the type.
   * Types 3 to 9 also set message and store the type the next default notification will use: 4
   * stores 3, 3 stores 9, 9 stores 5, 5 stores 6, 6 stores 7, 7 stores 8 and 8 stores 4. Types 1,
   * 2 and unknown values store nothing, and an unknown type leaves notificationType and message as
   * they were.
   */
  private Intent buildIntent(int type) {
    Intent intent;

    switch (type) {

      case 1:
        Log.e("notification", "FESTIVAL_NOTIFICATION_TYPE");
        notificationType = "festival";
        intent = new Intent(context, HomeActivity.class)
            .putExtra("screenNumber", 1);
        break;

      case 2:
        Log.e("notification", "HOLIDAY_NOTIFICATION_TYPE");
        notificationType = "holiday";
        intent = new Intent(context, HomeActivity.class)
            .putExtra("screenNumber", 2);
        break;

      case 3:
        notificationType = "horoscope";
        message = context.getString(R.string.horoscope_notification_title);
        PreferenceUtills.getInstance(context)
            .setIntData("notification_shared_pref", 9);
        intent = new Intent(context, HomeActivity.class)
            .putExtra("screenNumber", 3);
        break;

      case 4:
        notificationType = "panchang";
        message = context.getString(R.string.panchang_notification_title);
        PreferenceUtills.getInstance(context).setIntData("notification_shared_pref", 3);
        intent = new Intent(context, HomeActivity.class)
            .putExtra("screenNumber", 4);
        break;

      case 5:
        notificationType = "grid";
        message = context.getString(R.string.grid_notification_title);
        PreferenceUtills.getInstance(context).setIntData("notification_shared_pref", 6);
        intent = new Intent(context, HomeActivity.class)
            .putExtra("screenNumber", 5);
        break;

      case 6:
        notificationType = "music";
        message = context.getString(R.string.music_notification_title);
        PreferenceUtills.getInstance(context).setIntData("notification_shared_pref", 7);
        intent = new Intent(context, HomeActivity.class)
            .putExtra("screenNumber", 6);
        break;

      case 7:
        notificationType = "status";
        message = context.getString(R.string.dailystatus_notification_title);
        PreferenceUtills.getInstance(context).setIntData("notification_shared_pref", 8);
        intent = new Intent(context, HomeActivity.class)
            .putExtra("screenNumber", 7);
        break;

      case 8:
        notificationType = "muhurat";
        message = context.getString(R.string.shub_notification_title);
        PreferenceUtills.getInstance(context).setIntData("notification_shared_pref", 4);
        intent = new Intent(context, HomeActivity.class)
            .putExtra("screenNumber", 8);
        break;

      case 9:
        notificationType = "selectRashi";
        message = context.getString(R.string.selectRashi_notification_title);
        PreferenceUtills.getInstance(context).setIntData("notification_shared_pref", 5);
        intent = new Intent(context, HomeActivity.class)
            .putExtra("screenNumber", 9);
        break;

      default:
        // Here screenNumber is a String extra, unlike the int that every other case puts.
        intent = new Intent(context, HomeActivity.class)
            .putExtra("screenNumber", "null");
        break;
    }

    return intent;
  }

  /**
   * Clears message first, so a stored type of 1, 2 or an unknown value posts empty text. When
   * nothing is stored yet the type defaults to 4: the first run posts type 4, and buildIntent
   * stores 3 for the next run.
   */
  private void showDefaultNotification(Context context) {

    if (holidayText.length() <= 0 && festivalText.length() <= 0) {
      message = "";
      int today =
          PreferenceUtills.getInstance(context).getIntData("notification_shared_pref", 4);
      Log.e("notification", "today : " + today);
      showNotification(context, "", today);
    }
  }

  /**
   * Reads notification/<type>/<language>.jpeg from assets, using the lowercased language from
   * Utils.getLanguageForServer(1). A missing asset raises IOException, which is printed and leaves
   * the view without an image; try-with-resources closes the stream.
   */
  private void loadNotificationImage() {
    if (notificationType != null) {
      try (InputStream stream = assets.open("notification/" + notificationType + "/"
          + Utils.getLanguageForServer(1)
          .toLowerCase()
          + ".jpeg")) {
        Bitmap bitmap = BitmapFactory
            .decodeStream(stream);
        remoteViews.setImageViewBitmap(R.id.iv_img, bitmap);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Collects today's festivals, skipping entries equal to the localized na string, and ends each
   * with " , ". It posts type 1 only if at least one entry remains. festivalText is replaced
   * before the checks, so the fallback sees an empty buffer when there is no panchang data.
   */
  private void showFestivalNotification() {
    Log.e("notification", "festival");
    PanchangBeen todayPanchangDetails =
        SocialEventManager.getInstance().getPanchang(calendar);
    festivalText = new StringBuilder();
    if (todayPanchangDetails != null && todayPanchangDetails.getFestivals().size() != 0) {
      for (String s : todayPanchangDetails.getFestivals()) {
        if (!s.equals(CalendarApplication.getInstance().getString(R.string.na))) {
          festivalText.append(s).append(" , ");
        }
      }

      if (festivalText.length() > 0) {
        message = context.getString(R.string.today_festival) + ":" + festivalText.toString();
        showNotification(context, "", 1);
      }
    }
  }

  /**
   * Joins every holiday title for today into one line and posts type 2 if any title exists. For
   * example, titles A and B give the message today_holiday + ":A , B , ".
   */
  private void showHolidayNotification() {
    Log.e("notification", "holiday");
    holidayText = new StringBuilder();

    List<List<HolidaysDaysBean>> holiDayList =
        SocialEventManager.getInstance().getHolidayList(calendar);

    for (List<HolidaysDaysBean> holidays : holiDayList) {
      for (HolidaysDaysBean holidayDetails : holidays) {
        holidayText.append(holidayDetails.title).append(" , ");
      }
    }

    if (holidayText.length() > 0) {
      message = context.getString(R.string.today_holiday) + ":" + holidayText.toString();
      showNotification(context, "", 2);
    }
  }

  /**
   * Must run after both steps above, because it reads the buffers they create.
   */
  private void showFallbackNotification() {
    if (holidayText.length() <= 0 && festivalText.length() <= 0) {
      showDefaultNotification(context);
    }
  }

  /**
   * The context is stored before the steps because they read the field.
   */
  private void checkAndNotify(Context context) {
    this.context = context;
    if (PreferenceUtills
        .getInstance(context)
        .IsNatification()) {
      showFestivalNotification();
      showHolidayNotification();
      showFallbackNotification();
    }
  }

  public void showNotification(Context context, String title, int type) {
    Log.e("notification", "showNotification : " + type);
    Uri path = Uri.parse(
        "android.resource://" + context.getPackageName() + "/2131820583");
    int notifyID = 1016;
    // Type 2 posts under its own id, so a holiday notification can sit beside another one. All
    // other types share one id, so each replaces the previous one.
    if (type == 2) {
      notifyID = 1015;
    }
    final String CHANNEL_ID = "12378";
    final String CHANNEL_NAME = "All_local_notifications";
    final String CHANNEL_DESCRIPTION = "Festival, Holiday Notifications";
    TaskStackBuilder stackBuilder =
        TaskStackBuilder.create(CalendarApplication.getInstance());
    // buildIntent runs here, before message and notificationType are read below, so types 3 to 9
    // have both set in time.
    stackBuilder.addNextIntentWithParentStack(
        buildIntent(type).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    // The request code is the type, so with FLAG_UPDATE_CURRENT each type keeps its own
    // PendingIntent and screenNumber extra.
    PendingIntent pendingIntent = stackBuilder
        .getPendingIntent(type, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    remoteViews = new RemoteViews(context.getPackageName(),
        R.layout.custom_notification_layout);

    // When the message is empty, the text view is not set.
    if (message != null && message.length() > 0) {
      Log.e("notification2", "showNotification : " + type + " " + message);
      remoteViews.setTextViewText(R.id.tv_text, message);
    }
    loadNotificationImage();
    NotificationManager mNotificationManager =
        (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);

    // Channels exist only from API 26. Creating one again with the same id is allowed, but sound
    // and vibration changes made here do not apply to a channel that already exists.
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
          .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());

      if (mNotificationManager != null) {
        mNotificationManager.createNotificationChannel(notificationChannel);
      }
    }

    final NotificationCompat.Builder builder =
        new NotificationCompat.Builder(context, CHANNEL_ID);
    builder.setAutoCancel(true);
    builder.setWhen(System.currentTimeMillis());
    builder.setSmallIcon(R.mipmap.ic_launcher_round);
    builder.setContentTitle(title);
    builder.setContentText(message);

    // The same custom view serves both the collapsed and the expanded layout.
    builder.setCustomBigContentView(remoteViews);
    builder.setCustomContentView(remoteViews);
    NotificationCompat.BigTextStyle bigStyle =
        new NotificationCompat.BigTextStyle();
    bigStyle.setBigContentTitle(title);
    builder.setStyle(bigStyle);

    builder.setContentIntent(pendingIntent);
    builder.setVibrate(new long[] { 100, 200, 300, 400, 500, 400, 300, 200, 400 });
    builder.setDefaults(4);
    builder.setSound(path);

    Notification notification = builder.build();

    if (mNotificationManager != null) {
      mNotificationManager.notify(notifyID, notification);
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    assets = context.getAssets();
    checkAndNotify(context);
  }
}
