/*
 * Checks that the categories LiveData from ArticlesViewModel holds only categories in the stored
 * language. Three categories are inserted into the local backend, two in ml and one in en, and the
 * locale is set to ml. The test observes the LiveData and pumps the main looper until names
 * arrive, then checks which names are present.
 */
package com.bravalia.qualetec.articles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.articlefeature.dataclass.Articles;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localbackend.LocalBackend;

/**
 * The article categories grid's data: the categories of the language the user chose come from the
 * articles backend, those of other languages stay out.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesViewModelTest {

    @Test
    public void loadsTheCategoriesOfTheChosenLanguage() throws Exception {
        LocalBackend.start().insert("articlecategories", JsonParser.parseString(
                "{\"_id\":\"a1\",\"name\":\"Festivals\",\"language\":\"ml\",\"status\":1}").getAsJsonObject());
        LocalBackend.start().insert("articlecategories", JsonParser.parseString(
                "{\"_id\":\"a2\",\"name\":\"Temples\",\"language\":\"ml\",\"status\":1}").getAsJsonObject());
        // The en category is the control and must stay out of the ml result.
        LocalBackend.start().insert("articlecategories", JsonParser.parseString(
                "{\"_id\":\"a3\",\"name\":\"Recipes\",\"language\":\"en\",\"status\":1}").getAsJsonObject());
        Application app = RuntimeEnvironment.getApplication();
        LocaleHelper.persist(app, "ml");
        List<String> names = new ArrayList<>();

        // observeForever needs no lifecycle owner, and each emission appends every category name
        // to the shared list.
        new ArticlesViewModel(app).loadArticles(app).observeForever(categories -> {
            for (Articles category : categories) {
                names.add(category.name);
            }
        });
        // Waits up to sixty seconds, idling the main looper so posted values are delivered and
        // sleeping 50 ms per pass. It stops at the first non-empty result; a timeout leaves the
        // list empty and the containsAll check fails.
        long end = System.currentTimeMillis() + 60000;
        while (names.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // The backend keeps what other tests stored, so other categories of the language may be listed too.
        assertTrue(names.containsAll(Arrays.asList("Festivals", "Temples")));
        assertFalse(names.contains("Recipes"));
    }
}
