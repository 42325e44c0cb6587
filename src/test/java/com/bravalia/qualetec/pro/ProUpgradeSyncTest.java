/*
 * Opens the home screen with a signed-in user whose local preferences already mark a pro account.
 * It checks that the pro flag reaches that user's backend record and that the in-memory user
 * becomes a VIP. The user row goes into the local backend first, then the user bean and token are
 * set, so home starts with a signed-in session.
 */
package com.bravalia.qualetec.pro;

import static org.junit.Assert.assertTrue;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.home.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import localbackend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class ProUpgradeSyncTest {

    @Test
    public void signedInProAccountIsMarkedProOnTheBackendWhenHomeOpens() throws Exception {
        // The test keeps the JsonObject that insert returns and polls it below for the proAccount
        // field.
        JsonObject user = LocalBackend.start().insert("users", JsonParser.parseString(
                "{\"_id\":\"u-pro-1\",\"userId\":\"u-pro-1\",\"userMob\":\"+919000000077\"}").getAsJsonObject());
        UserBeeen signedIn = new UserBeeen();
        signedIn.setUserId("u-pro-1");
        Utils.setUserBeen(signedIn);
        PreferenceUtills prefs = PreferenceUtills.getInstance(CalendarApplication.getInstance());
        prefs.setToken("token-1");
        // Stands for a completed pro purchase (only tests may set it).
        prefs.setIsProAccount(true);

        Robolectric.buildActivity(HomeActivity.class).setup();

        // Polls up to 100 times, 50 ms apart (about five seconds). Each round drains the main
        // looper so that callbacks from the backend call run, and the loop stops as soon as
        // proAccount appears.
        for (int i = 0; i < 100 && !user.has("proAccount"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(user.has("proAccount") && user.get("proAccount").getAsBoolean());
        assertTrue(Utils.getUserBeen().getIsVipUser());
    }
}
