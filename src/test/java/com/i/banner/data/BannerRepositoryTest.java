/*
 * Checks that BannerRepository serves banners from the Room cache when the stored fetch date is
 * today. It writes today's date to BannerPrefs under banner_date and inserts three banners with
 * positions 3, 1 and 2 on a separate thread. It then calls refreshBanners and waits on a latch for
 * the callback. The list must come back ordered b, c, a by position, with the images intact.
 */
package com.i.banner.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.hindicalendar.banner_lib.database.BannerDatabase;
import com.hindicalendar.banner_lib.database.BannerImageConverter;
import com.hindicalendar.banner_lib.model.BannerData;
import com.i.banner.BannerCallback;
import com.i.banner.BannerPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BannerRepositoryTest {

    /**
     * Builds a banner whose image field is made by BannerImageConverter from a small JSON object
     * holding one image URL.
     */
    private static BannerData banner(String guid, int position, String image) {
        BannerData data = new BannerData();
        data.guid = guid;
        data.title = "banner " + guid;
        data.position = position;
        data.issharable = true;
        data.image = BannerImageConverter.fromJson("{\"image1\":\"" + image + "\"}");
        return data;
    }

    @Test
    public void bannersFetchedTodayComeFromTheCacheInPositionOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BannerPrefs.getInstance(context).saveValue(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "banner_date");
        // Room rejects queries on the main thread by default, so the insert runs on its own
        // thread, and join waits for it to finish.
        Thread writer = new Thread(() -> BannerDatabase.getInstance(context).bannerDao()
                .insert(Arrays.asList(banner("a", 3, "https://img/a.png"), banner("b", 1, "https://img/b.png"), banner("c", 2, "https://img/c.png"))));
        writer.start();
        writer.join();

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<List<BannerData>> result = new AtomicReference<>();
        BannerRepository.getInstance().refreshBanners(context, "ml", "", context.getPackageName(), new BannerCallback() {
            @Override
            public void onSuccess(List<BannerData> list) {
                result.set(list);
                done.countDown();
            }

            @Override
            public void onFailure(String msg) {
                done.countDown();
            }
        });
        // Either callback releases the latch; on failure, or after 20 seconds, the result stays
        // null and assertNotNull fails.
        done.await(20, TimeUnit.SECONDS);

        List<BannerData> list = result.get();
        assertNotNull(list);
        assertEquals("b", list.get(0).guid);
        assertEquals("c", list.get(1).guid);
        assertEquals("a", list.get(2).guid);
        assertEquals("https://img/b.png", list.get(0).image.getImage1());
    }
}
