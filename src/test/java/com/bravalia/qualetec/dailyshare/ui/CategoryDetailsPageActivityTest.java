/*
 * Seeds posts into the local backend, opens the category page with a guid, a name and a language
 * as extras, and checks what its list shows and what a tap starts. Each test inserts its rows
 * through post, builds the launch intent with category, and hands it to open, which pumps the main
 * looper until the adapter has items and then lays the list out so that row views exist. The tag
 * test passes the intent that the first page started back into open. The share test polls first
 * for a started activity and then for the count kept in the backend, which countOf reads.
 */
package com.bravalia.qualetec.dailyshare.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import localbackend.LocalBackend;

/**
 * A daily-status category opened the way the festival page opens it (guid, name and language as
 * extras): the page lists that category's posts of that language from the backend, and no others;
 * a post's tag opens the posts of that tag; a WhatsApp share raises the post's share count.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryDetailsPageActivityTest {

    @Test
    public void listsThePostsOfTheCategory() throws Exception {
        post("{\"guid\":\"p1\",\"categoryId\":\"c1\",\"language\":\"ML\","
                + "\"name\":\"Good morning\",\"description\":\"A blessed day\",\"count\":{\"whatsapp\":\"2\",\"facebook\":\"1\"}}");
        // This post has the same language as p1 but sits in category c2, so a count of 1 below
        // shows that the page filters by the screenNumber guid and does not list every ML post.
        post("{\"guid\":\"p2\",\"categoryId\":\"c2\",\"language\":\"ML\",\"name\":\"Other category\"}");

        CategoryDetailsPageActivity activity = open(category("c1", "Wishes"));
        RecyclerView list = activity.findViewById(R.id.rc_post);

        // The title comes from the name extra passed in the intent, not from any backend row.
        assertEquals("Wishes", ((TextView) activity.findViewById(R.id.tv_category_details_title)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Good morning", ((TextView) list.getChildAt(0).findViewById(R.id.post_title)).getText().toString());
    }

    @Test
    public void aTagOpensThePostsOfThatTag() throws Exception {
        // p20 and p21 sit in different categories but both carry the onam tag, while p22 shares
        // p20's category without it, so the tag page should list exactly two posts.
        post("{\"guid\":\"p20\",\"categoryId\":\"c20\",\"language\":\"ML\",\"name\":\"Onam wishes\",\"tags\":[\"onam\"]}");
        post("{\"guid\":\"p21\",\"categoryId\":\"c21\",\"language\":\"ML\",\"name\":\"Onam sadya\",\"tags\":[\"food\",\"onam\"]}");
        post("{\"guid\":\"p22\",\"categoryId\":\"c20\",\"language\":\"ML\",\"name\":\"Vishu wishes\",\"tags\":[\"vishu\"]}");
        CategoryDetailsPageActivity activity = open(category("c20", "Festivals"));
        // The test relies on the first row of the c20 page being p20, whose only tag is onam,
        // since the tag page's title is checked against that text.
        RecyclerView tags = ((RecyclerView) activity.findViewById(R.id.rc_post)).getChildAt(0).findViewById(R.id.rc_tag);
        // Measuring and laying out the nested tag list gives it child views to click; the 1080 by
        // 200 box is room for at least its first tag.
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 200);

        tags.getChildAt(0).performClick();

        // The intent the tag click started is opened with the same helper, so the tag page is also
        // waited on until its posts arrive.
        CategoryDetailsPageActivity tagPage = open(shadowOf(activity).getNextStartedActivity());
        RecyclerView list = tagPage.findViewById(R.id.rc_post);
        assertEquals("onam", ((TextView) tagPage.findViewById(R.id.tv_category_details_title)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Onam sadya", ((TextView) list.getChildAt(1).findViewById(R.id.post_title)).getText().toString());
    }

    @Test
    public void whatsappShareRaisesTheShareCount() throws Exception {
        post("{\"guid\":\"p30\",\"categoryId\":\"c30\",\"language\":\"ML\",\"name\":\"Happy Vishu\","
                + "\"description\":\"Kani kaanam\",\"count\":{\"whatsapp\":\"2\",\"facebook\":\"5\"}}");
        CategoryDetailsPageActivity activity = open(category("c30", "Vishu"));
        RecyclerView list = activity.findViewById(R.id.rc_post);

        // The started activity may not exist as soon as the click returns, so the loop advances
        // the main looper's clock in 100 ms steps, for at most 30 seconds, until one appears.
        list.getChildAt(0).findViewById(R.id.img_whatsapp).performClick();
        Intent share = null;
        long end = System.currentTimeMillis() + 30000;
        while (share == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            share = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals("com.whatsapp", share.getPackage());
        // Another second of looper time lets the raised count reach the row: the seeded whatsapp
        // count of 2 becomes 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.count)).getText().toString());
        // The raised count is kept by the backend.
        for (int i = 0; i < 100 && !"3".equals(countOf("p30")); i++) {
            // Polls the backend at most 100 times, 50 ms apart, which is about 5 seconds.
            Thread.sleep(50);
        }
        assertEquals("3", countOf("p30"));
    }

    /**
     * Scans every posts row and returns the whatsapp count of the row whose guid matches, or null
     * when none does; a matched row must carry a count object.
     */
    private static String countOf(String guid) throws Exception {
        for (JsonObject row : LocalBackend.start().all("posts")) {
            if (guid.equals(row.get("guid").getAsString())) {
                return row.getAsJsonObject("count").get("whatsapp").getAsString();
            }
        }
        return null;
    }

    /**
     * Parses the JSON text and inserts it into the posts collection, returning what insert
     * returns.
     */
    private static JsonObject post(String json) throws Exception {
        return LocalBackend.start().insert("posts", JsonParser.parseString(json).getAsJsonObject());
    }

    /**
     * The category's guid travels in the screenNumber extra, and the language is fixed to ML to
     * match every post seeded here.
     */
    private static Intent category(String guid, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), CategoryDetailsPageActivity.class)
                .putExtra("screenNumber", guid).putExtra("name", name).putExtra("language", "ML");
    }

    /** Starts the page and waits until its posts have arrived from the backend. */
    private static CategoryDetailsPageActivity open(Intent intent) throws InterruptedException {
        // setup takes the activity through create, start and resume, so its views exist before the
        // wait begins.
        CategoryDetailsPageActivity activity = Robolectric.buildActivity(CategoryDetailsPageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_post);
        long end = System.currentTimeMillis() + 30000;
        // Idling runs the tasks posted to the main thread, and the sleep gives the backend's
        // threads time to answer; after 30 seconds the loop ends anyway and the count assertions
        // fail.
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A 0 spec means unspecified size; the 1080 by 1920 layout makes the RecyclerView create
        // the child rows that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return activity;
    }
}
