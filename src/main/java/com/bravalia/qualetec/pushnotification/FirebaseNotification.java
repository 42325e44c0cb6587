/*
 * Receives push messages and refreshed push tokens. A data payload sets screenNumber and, for
 * screens 10 to 13, one matching id. These are kept in fields and read by showNotification, which
 * builds the tap intent from them, so the payload must be parsed before the notification is shown,
 * as onMessageReceived does. A new token is saved to preferences and sent to the server, either as
 * a guest registration or as an update of the stored user.
 */
package com.bravalia.qualetec.pushnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.CalendarApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.CreateUserResponse;
import com.bravalia.qualetec.account.rest.user.GuestUserBeen;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.account.rest.user.userresponse.GuestUserResponse;
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner;
import com.bravalia.qualetec.repository.user.UserDataRepository;
import com.panchang.malayalamcalender.R;

import java.util.Objects;
import java.util.Random;

public class FirebaseNotification extends FirebaseMessagingService {

    private final String tag = FirebaseNotification.class.getName();
    /**
     * Starts at -1 and changes only when a payload carries screenNumber.
     */
    private int screenNumber = -1;
    private String articleId,festivalId,eventId,userId;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getData().size() > 0) {
            Log.e(tag, "Message data payload: " + remoteMessage.getData());

            String screenValue = remoteMessage.getData().get("screenNumber");
            if (screenValue != null) {
                // Integer.parseInt throws NumberFormatException for a non-numeric value.
                screenNumber = Integer.parseInt(screenValue);
                Log.e(tag, "Message data value: " + screenValue);
            }
            // Each screen number picks exactly one id key: 10 article, 11 festival, 12 event, 13
            // user.
            if (screenNumber==10) {
                articleId = remoteMessage.getData().get("articleId");
            }
            if (screenNumber==11) {
                festivalId = remoteMessage.getData().get("festivalId");
            }
            if (screenNumber==12) {
                eventId = remoteMessage.getData().get("eventId");
                Log.d("zwcad","data incoming");
            }
            if (screenNumber==13) {
                userId = remoteMessage.getData().get("userId");
            }

        }
        // Only notification messages with a body produce a visible notification; data-only
        // messages just update the fields.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody()!= null) {
            Log.e(tag, "Message Notification Body: " + Objects.requireNonNull(remoteMessage.getNotification()).getBody());
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }


    }

    // Stores the refreshed push token and registers it with the server
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.e(tag, "Refreshed token: " + s);

        //Code For Saving token Purpose
        PreferenceUtills.getInstance(this).setStringPreference("firebase token",s);
        if(!PreferenceUtills.getInstance(CalendarApplication.getInstance()).isLogin()) {

            // Guest registration identifies the device by its Secure.ANDROID_ID.
            String androidId = Settings.Secure.getString(CalendarApplication.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // Reads back the token just stored under the same preference key.
            String pushNotificationId = PreferenceUtills.getInstance(CalendarApplication.getInstance())
                    .getStringPreference("firebase token");
            String language = Utils.getLanguageForServer(0);

            GuestUserBeen guestUserBeen = new GuestUserBeen(language,androidId,pushNotificationId);
            UserDataRepository.SHARED_INSTANCE.getInstance().createGuestUser(new ResponseListner<GuestUserResponse>() {
                @Override
                public void onSuccess(GuestUserResponse response) {
                    Log.d("sucess","Post sucess");
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.d("sucess","Post Failure");
                }
            }, guestUserBeen);
        } else {
            UserBeeen userBeen = new UserBeeen();
            // The stored user receives the new push id when one is present, and that user object
            // is what createUser sends.
            userBeen = Utils.getUserBeen();
            if (userBeen!= null){
                userBeen.setPushNotificationId(s);
            }

            UserDataRepository.SHARED_INSTANCE.getInstance().createUser(new ResponseListner<CreateUserResponse>() {
                @Override
                public void onSuccess(CreateUserResponse response) {

                    // On success, the server's token and user replace the stored ones;
                    // requireNonNull throws if the data or the user is missing.
                    if (response != null) {
                        Log.e("userDataRepository","useresponse "+Objects.requireNonNull(response.getData()).getUser());
                        PreferenceUtills.getInstance(CalendarApplication.getInstance()).setToken(Objects.requireNonNull(response.getData()).getToken());
                        Utils.setUserBeen(Objects.requireNonNull(response.getData().getUser()));
                    }
                }

                @Override
                public void onFailure(Throwable error) {

                }
            }, userBeen);
        }


    }
    private void showNotification(String strTitle, String strBody)
    {
        Uri defaultSoundUri2 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        PendingIntent pendingIntent = null;
        // The destination comes from the screen number, and the matching id is attached as an
        // extra under the same key it arrived with.
        Intent intent = Utils.getIntent(screenNumber);
        if (screenNumber==10) {
            intent.putExtra("articleId",articleId);
        }
        if (screenNumber==11) {
            intent.putExtra("festivalId",festivalId);
        }
        if (screenNumber==12) {
            intent.putExtra("eventId",eventId);
        }
        if (screenNumber==13) {
            intent.putExtra("userId",userId);
        }


        //Create Back Stack To Restore Pre Activity Back Stack
        if(intent!=null) {
            // Android 12 and above require an explicit mutability flag on a PendingIntent, so
            // FLAG_MUTABLE is added there.
            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag |= PendingIntent.FLAG_MUTABLE;
            }
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            // With the parent stack added, Back from the opened screen goes to its declared parent
            // activity instead of leaving the app.
            stackBuilder.addNextIntentWithParentStack(intent);
            pendingIntent = stackBuilder.getPendingIntent(0, flag);
        }

        // Create a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android 8. Creating one with an existing id keeps the
            // user's settings for that channel.
            NotificationChannel channel = new NotificationChannel("com.bravalia.qualetec", "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Uses the same channel id as the channel created above.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "com.bravalia.qualetec");
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentText(strBody);
        notificationBuilder.setContentTitle(strTitle);
        notificationBuilder.setSound(defaultSoundUri2);
        // The vibration pattern alternates wait and vibrate durations in milliseconds, starting
        // with a zero wait.
        notificationBuilder.setVibrate(new long[]{0, 100, 200, 300});

        if(pendingIntent!=null) {
            notificationBuilder.setContentIntent(pendingIntent);
        } else {
            // With no destination intent, a tap uses an empty intent.
            PendingIntent intent1 = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setContentIntent(intent1);
        }

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_calendar));


        if (notificationManager != null) {
            // A random id keeps each notification from replacing earlier ones, unless two ids
            // happen to collide.
            notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
        }

    }
}
