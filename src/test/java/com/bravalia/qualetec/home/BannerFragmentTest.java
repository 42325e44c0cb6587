/*
 * Writes a small PNG into the cache directory, hosts a BannerFragment in a bare FragmentActivity,
 * clicks its share button and waits for the started send intent. The check is that the intent
 * targets the com.whatsapp package and that its text starts with the title and the description
 * joined by a blank line.
 */
package com.bravalia.qualetec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BannerFragmentTest {

    @Test
    public void sharingABannerSendsItsTitleAndPictureToWhatsapp() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is given the absolute path of a real image file, so a 4 by 4 bitmap is
        // enough.
        File picture = new File(activity.getCacheDir(), "banner.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The link callback does nothing here; only the path, title and description matter to the
        // checks below.
        BannerFragment fragment = BannerFragment.newInstance((link, desc) -> { }, picture.getAbsolutePath(), "Onam offer", "Happy Onam", null, true);
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.requireView().findViewById(R.id.imgShare).performClick();
        Intent shared = null;
        // The share intent may be started after the click returns, so the loop waits at most 100
        // rounds of 50 ms, idling the main looper each round.
        for (int i = 0; i < 100 && shared == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shared = shadowOf(activity).getNextStartedActivity();
        }

        assertNotNull(shared);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.whatsapp", shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Onam offer\n\nHappy Onam"));
    }
}
