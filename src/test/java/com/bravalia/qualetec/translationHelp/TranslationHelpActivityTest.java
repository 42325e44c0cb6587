/*
 * Checks that tapping the translation help screen's contact button starts an email compose intent:
 * a SENDTO action whose data is a mailto address built from the app's support_email string
 * resource.
 */
package com.bravalia.qualetec.translationHelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslationHelpActivityTest {

    @Test
    public void contactButtonWritesToTheSupportAddress() {
        TranslationHelpActivity activity = Robolectric.buildActivity(TranslationHelpActivity.class).setup().get();
        activity.findViewById(R.id.bt_contact).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Comparing against the resource rather than a literal keeps the check valid if the
        // address in the strings changes.
        assertEquals("mailto:" + activity.getString(R.string.support_email), mail.getDataString());
    }
}
