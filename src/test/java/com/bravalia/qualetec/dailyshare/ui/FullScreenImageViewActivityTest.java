/*
 * Launches the full-screen post viewer with the extras the category page passes, clicks its share
 * button, and checks both the send intent it starts and the result it leaves when back is pressed.
 * The URI list holds one image, which position 0 selects; the desc extra carries the post text and
 * the title extra a post guid.
 */
package com.bravalia.qualetec.dailyshare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A daily-status post opened full screen, with the extras the category page sends: sharing it on
 * WhatsApp hands the post's text to WhatsApp, and going back reports the WhatsApp share type so the
 * category page can raise the post's share count.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenImageViewActivityTest {

    @Test
    public void whatsappShareIsReportedBackForTheShareCount() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FullScreenImageViewActivity.class);
        intent.putExtra("URI_LIST_DATA", new ArrayList<>(Arrays.asList("https://img.example/post1.jpg")));
        intent.putExtra("IMAGE_FULL_SCREEN_CURRENT_POS", 0);
        intent.putExtra("desc", "Good morning\n\nHave a blessed day\n\n");
        intent.putExtra("title", "post-guid-1");
        // setup brings the activity to the resumed state, so the share button exists and accepts
        // the click.
        ActivityController<FullScreenImageViewActivity> controller = Robolectric.buildActivity(FullScreenImageViewActivity.class, intent).setup();
        FullScreenImageViewActivity activity = controller.get();

        activity.findViewById(R.id.iv_whatsapp).performClick();

        // The send intent is read straight after the click, with no looper pumping, so the viewer
        // must start it synchronously.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        // Containment rather than equality is checked, so any text the viewer adds around the
        // description does not break the check.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Have a blessed day"));

        // Pressing back after the share must finish the activity with RESULT_OK; getIntExtra's
        // default of 0 would show that no shareType was set.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(200, shadowOf(activity).getResultIntent().getIntExtra("shareType", 0));
    }
}
