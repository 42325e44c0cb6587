/*
 * Drives HomeActivity under Robolectric against the shared local backend. Rows are stored first,
 * the app language is set, the screen is built, and clicks on found views move it from fragment to
 * fragment. The ScreenHelpers functions find each fragment's list and read row text, and
 * rowWithText below picks a row by its visible text. The second test opens the detail screen
 * through the activity's intent extra instead of clicks.
 */
package com.bravalia.qualetec.articles;

import static com.bravalia.qualetec.ScreenHelpers.listOf;
import static com.bravalia.qualetec.ScreenHelpers.textOfRow;
import static com.bravalia.qualetec.ScreenHelpers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.articlecategory.ArticleCategoryFragment;
import com.bravalia.qualetec.articledetail.ArticleDetailFragment;
import com.bravalia.qualetec.home.HomeActivity;
import com.google.gson.JsonParser;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localbackend.LocalBackend;

/**
 * The articles as a user reaches them: the dashboard's article card opens the category grid, a
 * category opens its articles, an article opens its detail with the other articles of its category
 * as related ones, and the share button hands the article to WhatsApp.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {

    @Test
    public void categoryToArticleToDetailWithRelatedAndShare() throws Exception {
        // Two articles share category art-kerala and one sits in art-temples, so the category
        // screen and the related list each have a known expected size.
        for (String row : new String[]{
                "{\"_id\":\"art-onam\",\"name\":\"Onam\",\"language\":\"ml\",\"catid\":\"art-kerala\",\"description\":\"<p>The harvest festival</p>\"}",
                "{\"_id\":\"art-vishu\",\"name\":\"Vishu\",\"language\":\"ml\",\"catid\":\"art-kerala\",\"description\":\"<p>New year</p>\"}",
                "{\"_id\":\"art-sabarimala\",\"name\":\"Sabarimala\",\"language\":\"ml\",\"catid\":\"art-temples\"}"}) {
            LocalBackend.start().insert("articles", JsonParser.parseString(row).getAsJsonObject());
        }
        LocalBackend.start().insert("articlecategories", JsonParser.parseString(
                "{\"_id\":\"art-kerala\",\"name\":\"Kerala traditions\",\"language\":\"ml\",\"status\":1}").getAsJsonObject());
        // All inserted rows carry language ml, so the stored locale must match for the app to
        // request them.
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "ml");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the work HomeActivity posted during setup, so the dashboard card is ready before it
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.ly_article).performClick();
        RecyclerView categories = listOf(home, ArticlesFragment.class, R.id.rv_list);
        // The category grid is searched by name rather than position, because the backend can keep
        // categories stored by other tests.
        rowWithText(categories, R.id.category_name, "Kerala traditions").performClick();

        RecyclerView articles = listOf(home, ArticleCategoryFragment.class, R.id.rv_articles);
        // Only Onam and Vishu belong to art-kerala, so Sabarimala must not appear.
        assertEquals(2, articles.getAdapter().getItemCount());
        assertEquals("Onam", textOfRow(articles, 0, R.id.title_view));
        articles.getChildAt(0).performClick();

        RecyclerView related = listOf(home, ArticleDetailFragment.class, R.id.recycler_view);
        // The root view of the related list spans the whole detail layout, so the title, body and
        // share views can be found from it.
        View detail = related.getRootView();
        assertEquals("Onam", ((TextView) detail.findViewById(R.id.text_first)).getText().toString());
        // The body is stored as an HTML paragraph; the test trims before comparing, since
        // rendering the paragraph can leave line breaks around the text.
        assertEquals("The harvest festival", ((TextView) detail.findViewById(R.id.text_second)).getText().toString().trim());
        // Onam is open, so only the other Kerala article, Vishu, counts as related.
        assertEquals(1, related.getAdapter().getItemCount());
        assertEquals("Vishu", textOfRow(related, 0, R.id.article_name));

        // The share container should start an activity aimed at the WhatsApp package, with the
        // article body inside the shared text.
        detail.findViewById(R.id.container_third).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("The harvest festival"));
    }

    @Test
    public void anArticleThatIsGoneShowsTheEmptyState() throws Exception {
        // An articleId that was never inserted, so the backend has nothing to return for it.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("articleId", "art-gone");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        // Polls until the fragment in main_container is the detail screen, its view exists, and
        // its empty-state view is visible.
        waitFor(() -> {
            Fragment top = home.getSupportFragmentManager().findFragmentById(R.id.main_container);
            return top instanceof ArticleDetailFragment && top.getView() != null
                    && top.getView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE;
        });
    }

    /**
     * Scans only the rows the list currently has attached, so a row that was never laid out cannot
     * match. contentEquals compares against the CharSequence from getText. When nothing matches,
     * an AssertionError names the missing text.
     */
    private static View rowWithText(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(textId)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
