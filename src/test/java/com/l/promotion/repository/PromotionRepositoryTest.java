/*
 * Checks that PromotionRepository answers from a freshly stamped Room cache and orders promotions
 * by the position for the asked place. A writer thread clears the promotion table, stores two
 * promotions with swapped exit and menu positions, and records the current time as the fetch
 * stamp. Fetching for EXIT must put y first, since its exit position is 1. Fetching for MENU must
 * put x first, since its menu position is 1.
 */
package com.l.promotion.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.lanritec.constant.PromotionCallback;
import com.lanritec.database.PromotionDatabase;
import com.lanritec.model.PromotionDataFetchTimeStamp;
import com.lanritec.model.PromotionResponseData;
import com.lanritec.model.TypeConverterPromotionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PromotionRepositoryTest {

    /**
     * Each promotion is flagged for both places, so only the positions decide the order; the app
     * object is built from a JSON title.
     */
    private static PromotionResponseData promotion(String guid, int exitPos, int menuPos) {
        PromotionResponseData data = new PromotionResponseData();
        data.setGuid(guid);
        data.setExit(true);
        data.setMenu(true);
        data.setExitPos(exitPos);
        data.setMenuPos(menuPos);
        data.setAppToPromoteObject(TypeConverterPromotionData.stringToSomeObject("{\"title\":\"App " + guid + "\"}"));
        return data;
    }

    /**
     * Wraps the callback API in a blocking call: either callback counts down the latch, so a
     * failure or a 20-second timeout returns null.
     */
    private static List<PromotionResponseData> fetch(Context context, String filter) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<List<PromotionResponseData>> result = new AtomicReference<>();
        PromotionRepository.getInstance().fetchPromotions(context, filter, "key", "agent", new PromotionCallback() {
            @Override
            public void onSuccess(List<PromotionResponseData> list) {
                result.set(list);
                done.countDown();
            }

            @Override
            public void onFailure(int code, String message) {
                done.countDown();
            }
        });
        done.await(20, TimeUnit.SECONDS);
        return result.get();
    }

    @Test
    public void aFreshCacheIsSortedByThePositionOfTheAskedPlace() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Thread writer = new Thread(() -> {
            PromotionDatabase db = PromotionDatabase.getInstance(context);
            // The database outlives a test in this process, so rows other tests cached are dropped first.
            db.promotionDao().deleteAll();
            db.promotionDao().insertAll(Arrays.asList(promotion("x", 2, 1), promotion("y", 1, 2)));
            PromotionDataFetchTimeStamp stamp = new PromotionDataFetchTimeStamp();
            // The fetch stamp is set to the current time, making the cache as recent as it can be.
            stamp.setTimestamp(System.currentTimeMillis());
            db.appDao().insert(stamp);
        });
        writer.start();
        writer.join();

        List<PromotionResponseData> exit = fetch(context, "EXIT");
        assertNotNull(exit);
        assertEquals("y", exit.get(0).getGuid());
        assertEquals("App y", exit.get(0).getAppToPromoteObject().getTitle());
        List<PromotionResponseData> menu = fetch(context, "MENU");
        // The same cached rows asked for MENU come back reversed, because x has menu position 1.
        assertEquals("x", menu.get(0).getGuid());
    }
}
