package com.bravalia.qualetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInActivityTest {

    @Test
    public void confirmedSignInStartsGoogleAndReportsACancelledResultAsAnError() {
        GoogleSignInActivity activity = Robolectric.buildActivity(GoogleSignInActivity.class).setup().get();
        List<Throwable> errors = new ArrayList<>();

        activity.signIn(new GoogleSignInActivity.SignInCallback() {
            @Override
            public void onSuccess(GoogleSignInAccount account) {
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
        assertEquals(1021, started.requestCode);

        // The user backs out of the chooser.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertEquals(ApiException.class, errors.get(0).getClass());
    }
}
