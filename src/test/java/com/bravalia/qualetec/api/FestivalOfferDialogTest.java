/*
 * Runs the festive-sale offer end to end. Remote config turns offers on, and LocalBackend serves
 * one active offer for this app's package. HomeActivity then shows the festive_sale menu item.
 * Tapping it opens a dialog that loads in the background, so the test polls for it. Buying with no
 * billing store shows an unavailable message, closes the dialog and leaves the account not pro.
 */
package com.bravalia.qualetec.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.home.HomeActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonParser;
import com.panchang.malayalamcalender.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import localbackend.LocalBackend;

/** The festive-sale offer: published by remote config, read from the offers API, bought through billing (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class FestivalOfferDialogTest {

    /**
     * Runs after each test: publishing an empty map and fetching again clears the offers flag, so
     * it does not carry into other tests.
     */
    @After
    public void unpublish() {
        FirebaseRemoteConfig.getInstance().setPublishedValues(Map.of());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    @Test
    public void festiveSaleShowsTheCurrentOfferAndItsPurchaseAnswersUnpaid() throws Exception {
        FirebaseRemoteConfig.getInstance().setPublishedValues(Map.of("offers", true));
        // The bundleId is the running application's package name, so the offer targets this app.
        // Only the title is asserted later.
        LocalBackend.start().insert("offers", JsonParser.parseString(
                "{\"active\":true,\"bundleId\":\"" + CalendarApplication.getInstance().getPackageName() + "\",\"title\":\"Onam offer\","
                        + "\"description\":\"Pro at half price\",\"startDate\":\"2026-12-01T00:00:00.000Z\","
                        + "\"endDate\":\"2026-12-31T00:00:00.000Z\",\"file\":[{\"imageUrl\":\"https://img.example/o.png\"}]}")
                .getAsJsonObject());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        NavigationView menu = home.findViewById(R.id.nav_view);
        assertTrue(menu.getMenu().findItem(R.id.festive_sale).isVisible());
        menu.getMenu().performIdentifierAction(R.id.festive_sale, 0);
        Dialog offer = null;
        // Idles the looper and sleeps 50 ms up to 100 times, about five seconds. A dialog counts
        // only once it is showing and has the buy button, which skips any other dialog.
        for (int i = 0; i < 100 && offer == null; i++) {
            ShadowLooper.idleMainLooper();
            Dialog latest = ShadowDialog.getLatestDialog();
            offer = latest != null && latest.isShowing() && latest.findViewById(R.id.bt_buy) != null ? latest : null;
            Thread.sleep(50);
        }
        assertEquals("Onam offer", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());

        offer.findViewById(R.id.bt_buy).performClick();
        ShadowLooper.idleMainLooper();

        // No store answers: the billing message is shown, the offer closes and the account is not pro.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("unavailable"));
        assertFalse(offer.isShowing());
        assertFalse(PreferenceUtills.getInstance(home).IsProAccount());
    }
}
