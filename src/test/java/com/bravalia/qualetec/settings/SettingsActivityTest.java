package com.bravalia.qualetec.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.language_selection.LanguageSelectionActivity;
import com.panchang.malayalamcalender.R;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void festivalSwitchIsStoredAndLanguageOpensThePicker() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceUtills prefs = PreferenceUtills.getInstance(settings);
        boolean before = prefs.IsNatification();

        settings.findViewById(R.id.switch_festival).performClick();
        assertEquals(!before, prefs.IsNatification());

        settings.findViewById(R.id.tv_changelamguage).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
        // Opened for a change, the language screen shows its picker instead of going home.
        assertFalse(next.getBooleanExtra("status", true));
    }

    @Test
    public void logoutForgetsTheSignedInUserAndGoesHome() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceUtills.getInstance(settings).setToken("token-1");
        UserBeeen user = new UserBeeen();
        user.setUserId("u1");
        Utils.setUserBeen(user);

        settings.findViewById(R.id.tvLogout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(PreferenceUtills.getInstance(settings).isLogin());
        assertEquals(null, Utils.getUserBeen().getUserId());
        assertEquals(HomeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
