/*
 * Builds the home screen under Robolectric and taps its floating add buttons, checking which
 * screen each tap starts depending on whether a sign-in token is stored in the app preferences.
 * The shared home() helper settles the screen first and empties the started-intent queue, so each
 * test reads only the intent its own tap produced.
 */
package com.bravalia.qualetec.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.account.login.LoginActivity;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.ui.holiday.CreateHolidayActivity;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Home's add button opens the planner forms for a signed-in user and the sign-in for anyone else. */
@RunWith(RobolectricTestRunner.class)
public class PlannerRoutesTest {

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs main-looper tasks posted up to two seconds ahead, so delayed start-up work fires
        // before the queue is emptied.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Whatever the start opened on its own is not what this test looks at.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        return home;
    }

    @Test
    public void aSignedInUserGetsTheHolidayForm() {
        // The token is stored before home() builds the screen, which is what separates this test
        // from the signed-out one.
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setToken("signed-in");
        HomeActivity home = home();
        home.findViewById(R.id.fab_holidays).performClick();
        assertEquals(CreateHolidayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedOutUserIsAskedToSignInForTheNoteForm() {
        HomeActivity home = home();
        home.findViewById(R.id.fab_notes).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries an int extra named "class"; the note button sends 1, and the -1
        // default makes a missing extra fail the check.
        assertEquals(1, login.getIntExtra("class", -1));
    }
}
