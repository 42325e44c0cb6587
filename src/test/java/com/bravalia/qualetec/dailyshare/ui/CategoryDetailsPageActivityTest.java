package com.bravalia.qualetec.dailyshare.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localbackend.LocalBackend;

/**
 * A daily-status category opened the way the festival page opens it (guid, name and language as
 * extras): the page lists that category's posts of that language from the backend, and no others.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryDetailsPageActivityTest {

    @Test
    public void listsThePostsOfTheCategory() throws Exception {
        LocalBackend.start().insert("posts", JsonParser.parseString("{\"guid\":\"p1\",\"categoryId\":\"c1\",\"language\":\"ML\","
                + "\"name\":\"Good morning\",\"description\":\"A blessed day\",\"count\":{\"whatsapp\":\"2\",\"facebook\":\"1\"}}").getAsJsonObject());
        LocalBackend.start().insert("posts", JsonParser.parseString("{\"guid\":\"p2\",\"categoryId\":\"c2\",\"language\":\"ML\","
                + "\"name\":\"Other category\"}").getAsJsonObject());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailsPageActivity.class)
                .putExtra("screenNumber", "c1").putExtra("name", "Wishes").putExtra("language", "ML");
        CategoryDetailsPageActivity activity = Robolectric.buildActivity(CategoryDetailsPageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_post);
        long end = System.currentTimeMillis() + 30000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals("Wishes", ((TextView) activity.findViewById(R.id.tv_category_details_title)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Good morning", ((TextView) list.getChildAt(0).findViewById(R.id.post_title)).getText().toString());
    }
}
