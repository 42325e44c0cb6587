/*
 * Exercises the push service in three cases. A message with a notification part must post a
 * notification whose tap opens home with the article extras. A new token with no signed-in user
 * must create a guest device record in the local backend and be stored in preferences. A new token
 * for a signed-in user must be saved on that user's backend profile without losing the profile's
 * other fields. The token tests poll because the backend calls finish asynchronously.
 */
package com.bravalia.qualetec.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.provider.Settings;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import localbackend.LocalBackend;
import localbackend.Store;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationTest {

    @Test
    public void articlePushShowsANotificationThatOpensTheArticleAtHome() {
        FirebaseNotification service = Robolectric.buildService(FirebaseNotification.class).create().get();
        // screenNumber and articleId are data keys that reach the tap intent as extras. The
        // gcm.notification keys supply the title and body shown.
        Bundle push = new Bundle();
        push.putString("screenNumber", "10");
        push.putString("articleId", "42");
        push.putString("gcm.n.e", "1");
        push.putString("gcm.notification.title", "New article");
        push.putString("gcm.notification.body", "Read today's article");

        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification. If nothing was posted, get(0) throws and the test
        // fails.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New article", shadowOf(shown).getContentTitle());
        assertEquals("Read today's article", shadowOf(shown).getContentText());
        // The PendingIntent's saved Intent shows where a tap leads. screenNumber was sent as the
        // string "10" but is read back as the int 10, so the service converts it to a number.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("com.bravalia.qualetec.home.HomeActivity", opens.getComponent().getClassName());
        assertEquals(10, opens.getIntExtra("screenNumber", 0));
        assertEquals("42", opens.getStringExtra("articleId"));
    }

    @Test
    public void aNewTokenOfAGuestIsSentAsAGuestDevice() throws Exception {
        // Fixes the device id the service reads, so the guest record's deviceId can be matched
        // exactly.
        Settings.Secure.putString(CalendarApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "device-guest-1");
        FirebaseNotification service = Robolectric.buildService(FirebaseNotification.class).create().get();

        service.onNewToken("token-guest-1");

        Store store = LocalBackend.start();
        JsonObject guest = null;
        // Each round scans guestusers for the record holding this token, for up to 100 rounds of
        // 50 ms. If no record appears, guest stays null and the first assertion throws.
        for (int i = 0; i < 100 && guest == null; i++) {
            ShadowLooper.idleMainLooper();
            for (JsonObject g : store.all("guestusers")) {
                guest = "token-guest-1".equals(g.get("pushNotificationId").getAsString()) ? g : guest;
            }
            Thread.sleep(50);
        }
        assertEquals("device-guest-1", guest.get("deviceId").getAsString());
        // The service also keeps the new token in preferences under the key "firebase token".
        assertEquals("token-guest-1", PreferenceUtills.getInstance(service).getStringPreference("firebase token"));
    }

    @Test
    public void aNewTokenOfASignedInUserIsSavedOnTheirProfile() throws Exception {
        // The stored user has a first name. The firstName assertion checks that the token update
        // does not replace the whole record.
        JsonObject user = LocalBackend.start().insert("users", JsonParser.parseString(
                "{\"_id\":\"u-push-1\",\"userMob\":\"+919000000088\",\"firstName\":\"Anu\"}").getAsJsonObject());
        UserBeeen signedIn = new UserBeeen();
        signedIn.setUserId("u-push-1");
        signedIn.setUserMob("+919000000088");
        Utils.setUserBeen(signedIn);
        // Setting a token together with the user bean gives the service a signed-in session, so
        // the token goes to the user profile instead of a guest record.
        PreferenceUtills.getInstance(CalendarApplication.getInstance()).setToken("t");
        FirebaseNotification service = Robolectric.buildService(FirebaseNotification.class).create().get();

        service.onNewToken("token-user-1");

        // Waits until the in-memory user carries the new token, which is set after the backend
        // answers. Only then are the stored record's fields read.
        for (int i = 0; i < 100 && !"token-user-1".equals(Utils.getUserBeen().getPushNotificationId()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("token-user-1", user.get("pushNotificationId").getAsString());
        assertEquals("Anu", user.get("firstName").getAsString());
        assertEquals("token-user-1", Utils.getUserBeen().getPushNotificationId());
    }
}
