/*
 * Checks the start that is not the first one when remote config, given as in-memory defaults, asks
 * for an update. The language screen is expected to show the update message and start nothing
 * until the user answers; tapping the positive button opens the app's store page and finishes the
 * screen. FirebaseRemoteConfig is shared by the whole process, so the test's map would stay in
 * place for later tests unless the @After method puts the bundled XML defaults back.
 */
package com.bravalia.qualetec.language_selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.panchang.malayalamcalender.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** A start after the first one asks for a required update (remote config) before going home. */
@RunWith(RobolectricTestRunner.class)
public class LanguageUpdatePromptTest {

    @After
    public void restoreDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
    }

    @Test
    public void aRequiredNewerVersionIsOfferedAndUpdateOpensTheStore() {
        // The util is obtained before the test's map is installed, so the map is the last set of
        // defaults applied before the activity reads them.
        RemoteConfigUtil.getInstance();
        Map<String, Object> remote = new HashMap<>();
        remote.put("app_update_status", true);
        remote.put("app_update_type", 0);
        remote.put("app_current_version", 400);
        // No fetch runs in a test, so these defaults are the values remote config hands back.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        // Stores the flag as not the first home start, which is the case in which the prompt
        // appears.
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setIsHomeFirst(false);

        LanguageSelectionActivity activity = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        // The latest dialog Robolectric recorded is the prompt shown during setup().
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.app_update_info), shadowOf(prompt).getMessage().toString());
        // Nothing moves on until the user answers.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the click posted to the main looper, such as starting the store or
        // finishing, before the checks.
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name, so it follows whatever package
        // the build gives the app.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());
    }
}
