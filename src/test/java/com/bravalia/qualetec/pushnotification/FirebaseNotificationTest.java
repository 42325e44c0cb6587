package com.bravalia.qualetec.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationTest {

    @Test
    public void articlePushShowsANotificationThatOpensTheArticleAtHome() {
        FirebaseNotification service = Robolectric.buildService(FirebaseNotification.class).create().get();
        Bundle push = new Bundle();
        push.putString("screenNumber", "10");
        push.putString("articleId", "42");
        push.putString("gcm.n.e", "1");
        push.putString("gcm.notification.title", "New article");
        push.putString("gcm.notification.body", "Read today's article");

        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New article", shadowOf(shown).getContentTitle());
        assertEquals("Read today's article", shadowOf(shown).getContentText());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("com.bravalia.qualetec.home.HomeActivity", opens.getComponent().getClassName());
        assertEquals(10, opens.getIntExtra("screenNumber", 0));
        assertEquals("42", opens.getStringExtra("articleId"));
    }
}
