/*
 * Drives Google sign-in under Robolectric through real screens and shadows, with no Google service
 * behind it. The first test calls GoogleSignInActivity.signIn directly and checks that backing out
 * of the account chooser reaches the callback's onError. The second starts from the home screen as
 * a guest, goes through LoginActivity, feeds the chooser a device account and waits for the local
 * backend's answer. Each step runs the main looper before the next check, because results and
 * backend answers are delivered through it.
 */
package com.bravalia.qualetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.login.LoginActivity;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.ui.notes.CreateNotesActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.gson.JsonParser;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localbackend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInActivityTest {

    @Test
    public void confirmedSignInStartsGoogleAndReportsACancelledResultAsAnError() {
        GoogleSignInActivity activity = Robolectric.buildActivity(GoogleSignInActivity.class).setup().get();
        List<Throwable> errors = new ArrayList<>();

        activity.signIn(new GoogleSignInActivity.SignInCallback() {
            @Override
            public void onSuccess(GoogleSignInAccount account) {
                // Failing here turns any success into a test failure, since the chooser never
                // returns an account in this test.
                throw new AssertionError("no account was chosen");
            }

            @Override
            public void onError(Throwable e) {
                errors.add(e);
            }
        }, "test");

        // A guest first confirms in the login dialog; then the Google account chooser is started.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_allow).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        // The chooser has to be started for a result with this request code; receiveResult below
        // finds that code again through the same intent.
        assertEquals(1021, started.requestCode);

        // The user backs out of the chooser.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // Idling runs whatever the result handling posted to the main looper before the errors are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        // Comparing getClass() requires exactly ApiException, not a subclass of it.
        assertEquals(ApiException.class, errors.get(0).getClass());
    }

    /**
     * The backend store is emptied in the application's onCreate, which runs before each test
     * body, so the user record has to be inserted inside the test.
     */
    @Test
    public void aGuestSignsInWithTheDevicesGoogleAccountAndReachesTheNoteForm() throws Exception {
        // This person signed in before (on another phone): the backend knows their e-mail.
        LocalBackend.start().insert("users", JsonParser.parseString(
                "{\"_id\":\"u-google-1\",\"userEmail\":\"anu@example.com\",\"firstName\":\"Anu\"}").getAsJsonObject());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The "+" button opens the menu of things to create; a guest picking notes is sent to sign in first.
        home.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.frameFab).getVisibility());
        home.findViewById(R.id.fab_notes).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.frameFab).getVisibility());
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // Building LoginActivity from the home screen's own intent keeps whatever extras the home
        // screen put into it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        login.findViewById(R.id.tvGoogle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_allow).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(login).getNextStartedActivityForResult();
        // Forgetting the chooser start means the loop below sees only activities started after the
        // result.
        shadowOf(login).clearNextStartedActivities();
        // The chooser answers with the Google account on the device.
        shadowOf(login).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account("anu@example.com", "com.google"))));

        Intent next = null;
        // Up to 100 rounds of idling and 50 ms sleeps, about five seconds, give the backend lookup
        // time to post its answer from another thread. The loop stops as soon as an activity is
        // started; if none is, the next line fails.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(login).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(CreateNotesActivity.class.getName(), next.getComponent().getClassName());
        // The expected id is the seeded record's _id, so the signed-in account was matched to the
        // backend user by its e-mail.
        assertEquals("u-google-1", Utils.getUserBeen().getUserId());
        assertTrue(PreferenceUtills.getInstance(login).isLogin());
    }
}
