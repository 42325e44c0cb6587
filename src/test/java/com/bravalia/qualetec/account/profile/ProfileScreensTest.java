package com.bravalia.qualetec.account.profile;

import static com.bravalia.qualetec.ScreenHelpers.rowWithText;
import static com.bravalia.qualetec.ScreenHelpers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.profile.categories.SocialCategoryListActivity;
import com.bravalia.qualetec.account.profile.connection.FollowersActivity;
import com.bravalia.qualetec.account.profile.createProfile.CreateProfileActivity;
import com.bravalia.qualetec.account.profile.location.SelectCityActivity;
import com.bravalia.qualetec.account.rest.user.Location;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.language_selection.LanguageSelectionActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.panchang.malayalamcalender.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import localbackend.LocalBackend;
import localbackend.Store;

/**
 * Profiles: a new user creates theirs (city and interests picked on their screens), the own profile
 * suggests accounts to follow and counts followings, another user's profile is followed and unfollowed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private Store store;
    private String me;
    private String other;

    @Before
    public void setUp() throws Exception {
        store = LocalBackend.start();
        me = "me-" + UUID.randomUUID();
        other = "devi-" + UUID.randomUUID();
        store.insert("users", user(me, "Asha", "asha_" + me));
        store.insert("users", user(other, "Devi", "devi_" + other));
        UserBeeen signedIn = new UserBeeen();
        signedIn.setUserId(me);
        signedIn.setFirstName("Asha");
        signedIn.setUserName("asha_" + me);
        signedIn.setUserMob("+919876500077");
        signedIn.setLoginType(0);
        Location location = new Location();
        location.setCoordinates(Arrays.asList(76.21, 10.52));
        signedIn.setLocation(location);
        Utils.setUserBeen(signedIn);
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setToken("token-" + me);
    }

    @Test
    public void aNewUserCreatesTheProfileWithCityAndInterests() throws Exception {
        JsonObject category = new JsonObject();
        category.addProperty("_id", "cat-" + me);
        category.addProperty("categoryName", "Bhajans");
        category.addProperty("language", Utils.getLanguageForServer(0));
        store.insert("eventcategories", category);

        // Sign-in opens profile creation for a new user.
        Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), CreateProfileActivity.class).putExtra("isLogin", true).putExtra("class", 20);
        ActivityController<CreateProfileActivity> screen = Robolectric.buildActivity(CreateProfileActivity.class, fromLogin).setup();
        CreateProfileActivity form = screen.get();
        ((EditText) form.findViewById(R.id.et_last_name)).setText("Menon");

        form.findViewById(R.id.tv_selectCity).performClick();
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        city.findViewById(R.id.tvCity).performClick();
        RecyclerView cities = ShadowDialog.getLatestDialog().findViewById(R.id.city_list);
        rowWithText(cities, "Kochi").performClick();
        city.findViewById(R.id.tvContinue).performClick();
        assertTrue(city.isFinishing());

        form.findViewById(R.id.tv_selectCategory).performClick();
        SocialCategoryListActivity interests = Robolectric.buildActivity(SocialCategoryListActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        rowWithText(interests.findViewById(R.id.category_recycler), "Bhajans").performClick();
        interests.findViewById(R.id.btn_continue).performClick();
        assertTrue(interests.isFinishing());

        screen.pause().resume();
        assertEquals("Kochi", ((TextView) form.findViewById(R.id.tv_selectCity)).getText().toString());
        assertEquals("Bhajans, ", ((TextView) form.findViewById(R.id.tv_selectCategory)).getText().toString());
        form.findViewById(R.id.save).performClick();

        waitFor(form::isFinishing);
        assertEquals(LanguageSelectionActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        JsonObject saved = store.all("users").stream().filter(u -> me.equals(u.get("_id").getAsString())).findFirst().get();
        assertEquals("Menon", saved.get("lastName").getAsString());
        assertEquals("Kochi", saved.get("city").getAsString());
        assertTrue(saved.get("categories").toString().contains("cat-" + me));
    }

    @Test
    public void theOwnProfileFollowsASuggestedAccountAndListsTheFollowing() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getHeaderView(0).findViewById(R.id.ly_navprofile).performClick();
        ShadowLooper.idleMainLooper();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof ProfileFragment);
        View profile = shown.requireView();
        assertEquals("Asha", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());

        View devi = rowWithText(profile.findViewById(R.id.suggested_list), "devi_" + other);
        devi.findViewById(R.id.action_button).performClick();
        waitFor(() -> "1".equals(((TextView) profile.findViewById(R.id.tv_followingCount)).getText().toString()));

        profile.findViewById(R.id.ly_follwimg).performClick();
        Intent toFollowing = shadowOf(home).getNextStartedActivity();
        assertEquals(FollowersActivity.class.getName(), toFollowing.getComponent().getClassName());
        Activity following = Robolectric.buildActivity(FollowersActivity.class, toFollowing).setup().get();
        rowWithText(following.findViewById(R.id.recycler_view), "devi_" + other);
    }

    @Test
    public void allSuggestedAccountsListFollowsTheOneTapped() throws Exception {
        // The own profile's "view all" opens this screen.
        SuggestedAccountsActivity suggested = Robolectric.buildActivity(SuggestedAccountsActivity.class).setup().get();
        RecyclerView list = suggested.findViewById(R.id.suggestions_recycler);
        View devi = rowWithText(list, "devi_" + other);
        int shown = list.getAdapter().getItemCount();
        devi.findViewById(R.id.action_button).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == shown - 1);
        assertTrue(store.all("follows").stream().anyMatch(f -> (other + "|" + me).equals(
                f.get("followerId").getAsString() + "|" + f.get("followingId").getAsString())));
    }

    @Test
    public void anotherUsersProfileIsFollowedAndUnfollowed() throws Exception {
        // The organiser's picture on an event opens their profile by id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileViewActivity.class).putExtra("userID", other);
        ProfileViewActivity profile = Robolectric.buildActivity(ProfileViewActivity.class, intent).setup().get();
        waitFor(() -> "Devi".equals(((TextView) profile.findViewById(R.id.name_text)).getText().toString()));
        waitFor(() -> profile.findViewById(R.id.follow_button).getVisibility() == View.VISIBLE);

        profile.findViewById(R.id.follow_button).performClick();
        waitFor(() -> profile.findViewById(R.id.unfollow_button).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) profile.findViewById(R.id.followers_count)).getText().toString());

        profile.findViewById(R.id.unfollow_button).performClick();
        waitFor(() -> profile.findViewById(R.id.follow_button).getVisibility() == View.VISIBLE);
        assertEquals("0", ((TextView) profile.findViewById(R.id.followers_count)).getText().toString());
    }

    private static JsonObject user(String id, String firstName, String userName) {
        JsonObject user = new JsonObject();
        user.addProperty("_id", id);
        user.addProperty("userId", id);
        user.addProperty("firstName", firstName);
        user.addProperty("userName", userName);
        JsonObject location = new JsonObject();
        JsonArray coordinates = new JsonArray();
        coordinates.add(76.21);
        coordinates.add(10.52);
        location.add("coordinates", coordinates);
        user.add("location", location);
        return user;
    }
}
