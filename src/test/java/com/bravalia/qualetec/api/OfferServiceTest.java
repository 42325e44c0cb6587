/*
 * Checks the offers endpoint against the local backend. Two offers for this app's package are
 * stored, one active and one inactive. The Retrofit service is then called with the "current"
 * filter, and only the active offer is expected back, with its title and first image URL.
 */
package com.bravalia.qualetec.api;

import static org.junit.Assert.assertEquals;

import com.CalendarApplication;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import localbackend.LocalBackend;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class OfferServiceTest {

    @Test
    public void currentOffersOfThisAppComeFromTheBackend() throws Exception {
        String app = CalendarApplication.getInstance().getPackageName();
        LocalBackend.start().insert("offers", JsonParser.parseString(
                "{\"active\":true,\"bundleId\":\"" + app + "\",\"title\":\"Festival offer\",\"description\":\"20% off\","
                        + "\"startDate\":\"2026-12-01T00:00:00.000Z\",\"endDate\":\"2026-12-31T00:00:00.000Z\",\"percentage\":20,\"price\":\"99\","
                        + "\"file\":[{\"imageUrl\":\"https://img.example/offer.png\"}]}").getAsJsonObject());
        // Same bundle id as the first row but marked inactive, so the single-result check below
        // depends on this row being filtered out.
        LocalBackend.start().insert("offers", JsonParser.parseString(
                "{\"active\":false,\"bundleId\":\"" + app + "\",\"title\":\"Old offer\"}").getAsJsonObject());

        // execute() runs the call synchronously on the test thread, so the response is complete
        // before the assertions read it.
        Response<ArrayList<DiscountData>> response = ApiClient.getClient().create(OfferService.class)
                .getOffers(app, "current").execute();

        assertEquals(200, response.code());
        assertEquals(1, response.body().size());
        DiscountData offer = response.body().get(0);
        assertEquals("Festival offer", offer.getTitle());
        assertEquals("https://img.example/offer.png", offer.getFile().get(0).getImageUrl());
    }
}
