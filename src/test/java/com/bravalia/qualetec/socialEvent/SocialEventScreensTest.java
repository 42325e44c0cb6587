/*
 * Runs the social event screens against a local backend. setUp seeds it with two users, one event
 * organised by the first user, and that event's category. Each test signs a user in through
 * signIn, opens screens with Robolectric, feeds them results and dialog choices, and waits with
 * waitFor until backend answers land. It then checks the backend store or the next started intent.
 * rowWithText and layout force RecyclerView layout so that rows exist to read and click.
 */
package com.bravalia.qualetec.socialEvent;

import static com.bravalia.qualetec.ScreenHelpers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.ScreenHelpers.Pictures;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate;
import com.bravalia.qualetec.socialEvent.connections.FriendsActivity;
import com.bravalia.qualetec.socialEvent.connections.InvitePeopleActivity;
import com.bravalia.qualetec.socialEvent.eventlisting.EventsListingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import localbackend.LocalBackend;
import localbackend.Store;

/**
 * A signed-in user creates a social event (category, dates, times, place, invitees). One event on the
 * backend, organised by another user: a signed-in user opens it, answers whether they attend, sees the
 * participants and shares it; the organiser edits it (with a picture attached) and deletes it; the
 * listing of events the user answered and the events tab show it.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialEventScreensTest {

    /**
     * Backend store obtained in setUp. Tests seed it directly and read it back to verify what the
     * screens wrote.
     */
    private Store store;
    /**
     * A random id for each test. The category id, category name and created titles embed it, so
     * lookups match only the records made in this test.
     */
    private String eventId;

    @Before
    public void setUp() throws Exception {
        store = LocalBackend.start();
        eventId = "ev-" + UUID.randomUUID();
        // The organiser has an email and the second user has none; user() leaves the email field
        // out when it is null.
        store.insert("users", user("org-1", "Ravi", "ravi@example.com"));
        store.insert("users", user("me-1", "Asha", null));
        JsonObject event = new JsonObject();
        event.addProperty("_id", eventId);
        event.addProperty("title", "Temple cleaning");
        event.addProperty("description", "Bring gloves");
        event.addProperty("usersId", "org-1");
        event.addProperty("address", "Thrissur, Kerala");
        event.addProperty("address2", "East Fort");
        event.addProperty("categoryId", "cat-" + eventId);
        // Start and end fall on the same day, and the times are kept as separate HH:mm strings.
        event.addProperty("startDate", "2030-01-10T00:00:00.000Z");
        event.addProperty("endDate", "2030-01-10T00:00:00.000Z");
        event.addProperty("startTime", "07:00");
        event.addProperty("endTime", "10:00");
        JsonObject location = new JsonObject();
        JsonArray coordinates = new JsonArray();
        // Coordinates are stored longitude first, then latitude. The create test expects the same
        // order back.
        coordinates.add(76.21);
        coordinates.add(10.52);
        location.add("coordinates", coordinates);
        event.add("location", location);
        event.add("attachments", new JsonArray());
        store.insert("socialevents", event);
        JsonObject category = new JsonObject();
        category.addProperty("_id", "cat-" + eventId);
        category.addProperty("categoryName", "Seva " + eventId);
        category.addProperty("language", Utils.getLanguageForServer(0));
        store.insert("eventcategories", category);
    }

    @Test
    public void aSignedInUserCreatesAnEventWithCategoryPlaceDatesAndTimes() throws Exception {
        signIn("me-1");
        CreateSocialEventActivity form = Robolectric.buildActivity(CreateSocialEventActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_title)).setText("Bhajan evening " + eventId);
        ((EditText) form.findViewById(R.id.et_description)).setText("Songs at the temple hall");

        form.findViewById(R.id.ly_eventCategory).performClick();
        // The category field starts the listing for a result. The test builds that listing from
        // the same intent, taps the seeded category, and returns RESULT_OK to the form with null
        // data. The saved categoryId check below shows that the choice still reaches the form.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        SocialCategoryListingActivity listing = Robolectric.buildActivity(SocialCategoryListingActivity.class, pick.intent).setup().get();
        RecyclerView categories = listing.findViewById(R.id.rv_categories);
        rowWithText(categories, R.id.tv_category, "Seva " + eventId).performClick();
        assertTrue(listing.isFinishing());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, null);

        // Both dates are set to the same day through the dialogs, and the times to 18:30 and
        // 20:00; the saved startTime must then be "18:30".
        pickDate(form, R.id.ly_fromdate_todate);
        pickDate(form, R.id.ly_todate);
        pickTime(form, R.id.ly_fromtime_totime, 18, 30);
        pickTime(form, R.id.ly_totime, 20, 0);

        form.findViewById(R.id.ly_event_location).performClick();
        // The place search is answered with a Candidate at lat 10.52 and lng 76.21. The saved
        // location must store these as [76.21,10.52].
        ShadowActivity.IntentForResult placeSearch = shadowOf(form).getNextStartedActivityForResult();
        Candidate place = new Candidate();
        place.setFormatted_address("Thrissur, Kerala");
        place.setGeometry(new Candidate.Geometry());
        place.getGeometry().setLocation(new Candidate.Location());
        place.getGeometry().getLocation().setLat(10.52);
        place.getGeometry().getLocation().setLng(76.21);
        shadowOf(form).receiveResult(placeSearch.intent, Activity.RESULT_OK, new Intent().putExtra("place", place));
        ((EditText) form.findViewById(R.id.et_address_line)).setText("Temple hall, East Fort");

        // Invite someone the user follows.
        JsonObject follows = new JsonObject();
        // This follows row links the two seeded users, so the followers list opened below has the
        // organiser to pick.
        follows.addProperty("followerId", "org-1");
        follows.addProperty("followingId", "me-1");
        store.insert("follows", follows);
        form.findViewById(R.id.ly_invite_people).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.acrton_followers, 0);
        // The friends screen is built from the intent the form started. After Done, idling lets
        // the chosen name reach the invite field.
        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        rowWithText(friends.findViewById(R.id.rv_friends), R.id.user_name_text, "Ravi").performClick();
        friends.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ravi", ((TextView) form.findViewById(R.id.tv_invite_people)).getText().toString().trim());

        // waitFor on isFinishing holds the store reads until the form has closed after saving.
        form.findViewById(R.id.bt_save).performClick();
        waitFor(form::isFinishing);

        // findFirst().get() throws if no event with this test's title was saved.
        JsonObject saved = store.all("socialevents").stream()
                .filter(e -> ("Bhajan evening " + eventId).equals(e.get("title").getAsString())).findFirst().get();
        assertEquals("cat-" + eventId, saved.get("categoryId").getAsString());
        assertEquals("me-1", saved.get("usersId").getAsString());
        assertEquals("2030-01-10T00:00:00.000Z", saved.get("startDate").getAsString());
        assertEquals("18:30", saved.get("startTime").getAsString());
        assertEquals("Thrissur, Kerala", saved.get("address").getAsString());
        assertEquals("[76.21,10.52]", saved.getAsJsonObject("location").get("coordinates").toString());
        // users holds the ids of the invited people, here only the organiser's.
        assertEquals("[\"org-1\"]", saved.get("users").toString());
    }

    @Test
    public void aUserAnswersAttendingSeesTheParticipantsAndSharesTheEvent() throws Exception {
        signIn("me-1");
        // Opened by a user who is not the organiser, the detail shows the organiser's name and
        // hides the delete button.
        EventDetailActivity detail = openDetail();
        assertEquals("Ravi", text(detail, R.id.tv_organizer_name));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_delete).getVisibility());

        detail.findViewById(R.id.tv_attending_status).performClick();
        // The attending choice is a list dialog, and item 0 leads to "Going". The test waits for
        // that label before reading the participants store.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        waitFor(() -> "Going".equals(text(detail, R.id.tv_attending_status)));
        // A participant row is matched by joining eventId, userId and status, e.g.
        // "<eventId>|me-1|Going".
        assertTrue(store.all("participants").stream().anyMatch(p -> (eventId + "|me-1|Going").equals(
                p.get("eventId").getAsString() + "|" + p.get("userId").getAsString() + "|" + p.get("status").getAsString())));

        detail.findViewById(R.id.btn_participants).performClick();
        Intent toParticipants = shadowOf(detail).getNextStartedActivity();
        EventParticipantsListActivity participants = Robolectric.buildActivity(EventParticipantsListActivity.class, toParticipants).setup().get();
        RecyclerView list = participants.findViewById(R.id.rv_participants);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // layout() makes the rows exist, so the view holder at position 0 is available.
        RecyclerView.ViewHolder row = layout(list).findViewHolderForAdapterPosition(0);
        assertEquals("Going", ((TextView) row.itemView.findViewById(R.id.tv_status)).getText().toString());

        detail.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        // Sharing may start a chooser that wraps the real intent. The wrapped intent is taken out
        // so the check works either way; its text must contain the event id followed by
        // "&from=eventview".
        Intent sent = Intent.ACTION_CHOOSER.equals(share.getAction()) ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(eventId + "&from=eventview"));
    }

    @Test
    public void theOrganiserInvitesTwoFollowersFromTheParticipantsList() throws Exception {
        signIn("org-1");
        store.insert("users", user("u-3", "Meera", null));
        // Both other users follow the organiser, so the invite list offers both of them.
        for (String follower : new String[]{"me-1", "u-3"}) {
            JsonObject follows = new JsonObject();
            follows.addProperty("followerId", follower);
            follows.addProperty("followingId", "org-1");
            store.insert("follows", follows);
        }
        EventDetailActivity detail = openDetail();
        detail.findViewById(R.id.btn_participants).performClick();
        ActivityController<EventParticipantsListActivity> participants =
                Robolectric.buildActivity(EventParticipantsListActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        participants.get().findViewById(R.id.tv_invite).performClick();
        // Each screen is built from the intent the previous one started: detail, then
        // participants, then invite.
        InvitePeopleActivity invite = Robolectric.buildActivity(InvitePeopleActivity.class, shadowOf(participants.get()).getNextStartedActivity()).setup().get();
        rowWithText(invite.findViewById(R.id.rv_friends), R.id.user_name_text, "Asha").performClick();
        rowWithText(invite.findViewById(R.id.rv_friends), R.id.user_name_text, "Meera").performClick();
        invite.findViewById(R.id.btn_invite).performClick();

        // The invite is answered in the participants' shape: the screen closes and the list shows both.
        waitFor(invite::isFinishing);
        // Pausing and resuming the participants screen makes it load again, and the wait then
        // expects both invitees.
        participants.pause().resume();
        RecyclerView list = participants.get().findViewById(R.id.rv_participants);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theOrganiserDeletesTheEvent() throws Exception {
        signIn("org-1");
        EventDetailActivity detail = openDetail();
        // Delete is visible here because the signed-in user is the organiser; the attending test
        // shows it hidden for anyone else.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_delete).getVisibility());

        detail.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes after the deletion, and the event's id must then be gone from the
        // store.
        waitFor(detail::isFinishing);
        assertFalse(store.all("socialevents").stream().anyMatch(e -> eventId.equals(e.get("_id").getAsString())));
    }

    @Test
    public void theOrganiserEditsTheEventAndAttachesAPicture() throws Exception {
        signIn("org-1");
        EventDetailActivity detail = openDetail();
        detail.findViewById(R.id.btn_edit).performClick();
        Intent toEdit = shadowOf(detail).getNextStartedActivity();
        // The edit form is built from the intent the detail screen started, and it is prefilled
        // with the stored title.
        CreateSocialEventActivity form = Robolectric.buildActivity(CreateSocialEventActivity.class, toEdit).setup().get();
        EditText title = form.findViewById(R.id.et_title);
        assertEquals("Temple cleaning", title.getText().toString());
        title.setText("Temple cleaning and lunch");

        // A picture from the gallery goes with the event as an attachment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers the Pictures provider from ScreenHelpers for the authority that the picture
        // URI uses, and gives that URI a three-byte stream to read.
        Robolectric.setupContentProvider(Pictures.class, "account.test.pictures");
        Uri picture = Uri.parse("content://account.test.pictures/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        form.findViewById(R.id.ly_attachments).performClick();
        // The attachments popup's image item starts a picker for a result; the test answers it
        // with the picture URI as data.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_image, 0);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        form.findViewById(R.id.bt_save).performClick();
        waitFor(form::isFinishing);
        JsonObject saved = store.all("socialevents").stream().filter(e -> eventId.equals(e.get("_id").getAsString())).findFirst().get();
        assertEquals("Temple cleaning and lunch", saved.get("title").getAsString());
        // The form does not touch the start date, so it must come back unchanged after the edit.
        assertEquals("2030-01-10T00:00:00.000Z", saved.get("startDate").getAsString());
        JsonObject attachment = saved.getAsJsonArray("attachments").get(0).getAsJsonObject();
        // Only the ending of the stored attachment URL is checked.
        assertTrue(attachment.get("fileurl").getAsString().endsWith("lamps.jpg"));
    }

    @Test
    public void theListingOfUpcomingEventsShowsTheEventsTheUserAnswered() throws Exception {
        signIn("me-1");
        // A "Maybe" answer from the signed-in user is enough for the event to appear in the
        // upcoming listing.
        JsonObject answer = new JsonObject();
        answer.addProperty("eventId", eventId);
        answer.addProperty("userId", "me-1");
        answer.addProperty("status", "Maybe");
        store.insert("participants", answer);

        // The eventType extra "upcoming" selects which listing the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventsListingActivity.class).putExtra("eventType", "upcoming");
        EventsListingActivity listing = Robolectric.buildActivity(EventsListingActivity.class, intent).setup().get();
        RecyclerView list = listing.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder row = layout(list).findViewHolderForAdapterPosition(0);
        assertEquals("Temple cleaning", ((TextView) row.itemView.findViewById(R.id.event_title)).getText().toString());
        row.itemView.performClick();
        assertEquals(EventDetailActivity.class.getName(), shadowOf(listing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEventsTabShowsTheEventsAroundAndOpensOne() throws Exception {
        signIn("me-1");
        // Copies the seeded event with a new id, a new title and today's start date. This way one
        // event starts today and the seeded one starts far later.
        JsonObject today = store.all("socialevents").get(0).deepCopy();
        today.addProperty("_id", "ev-today");
        today.addProperty("title", "Lamp lighting");
        today.addProperty("startDate", LocalDate.now() + "T00:00:00.000Z");
        store.insert("socialevents", today);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling two seconds of looper time lets delayed work posted by the home screen run before
        // the test switches to the explore tab.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.explore);
        ShadowLooper.idleMainLooper();
        // Popular under Today: only the events that start today.
        RecyclerView popular = home.findViewById(R.id.included_third).findViewById(R.id.rv_events);
        // Waits for the popular list to fill, then expects only the copied event, since it alone
        // starts today.
        waitFor(() -> popular.getAdapter().getItemCount() > 0);
        assertEquals(1, popular.getAdapter().getItemCount());
        // rowWithText fails at its wait if that title never appears in the list.
        rowWithText(popular, "Lamp lighting");
        RecyclerView nearby = home.findViewById(R.id.included_second).findViewById(R.id.rv_events);
        // The nearby list holds the seeded event; tapping its row must start the detail screen.
        View row = rowWithText(nearby, "Temple cleaning");
        row.performClick();
        assertEquals(EventDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the seeded event's detail screen by id and waits until its title is shown, so callers
     * start from a loaded screen.
     */
    private EventDetailActivity openDetail() throws InterruptedException {
        // The app opens one event by id from a shared link (HomeActivity) and from sign-in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("eventId", eventId);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        waitFor(() -> "Temple cleaning".equals(text(detail, R.id.tv_title)));
        return detail;
    }

    /**
     * Signing in here sets a user bean holding only the id, plus a token derived from it, e.g.
     * "token-org-1".
     */
    private static void signIn(String id) {
        UserBeeen me = new UserBeeen();
        me.setUserId(id);
        Utils.setUserBeen(me);
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setToken("token-" + id);
    }

    /**
     * Builds a users record whose _id and userId are equal; userEmail is added only when an email
     * is given.
     */
    private static JsonObject user(String id, String firstName, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("_id", id);
        user.addProperty("userId", id);
        user.addProperty("firstName", firstName);
        if (email != null) {
            user.addProperty("userEmail", email);
        }
        return user;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the date dialog for the field and sets a fixed day; month indexes are zero-based, so 0
     * is January. It then confirms and idles so the form's listener runs before the next field is
     * touched.
     */
    private static void pickDate(Activity form, int field) {
        form.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 0, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works like pickDate for a time field, with the hour in 24-hour form, e.g. 18 and 30 for half
     * past six in the evening.
     */
    private static void pickTime(Activity form, int field, int hour, int minute) {
        form.findViewById(field).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shorthand for lists whose row text sits in title_view.
     */
    private static View rowWithText(RecyclerView list, String text) throws InterruptedException {
        return rowWithText(list, R.id.title_view, text);
    }

    /** Lays the list out as it fills from the backend and returns the row whose view shows the text. */
    private static View rowWithText(RecyclerView list, int textId, String text) throws InterruptedException {
        // A one-slot array lets the lambda hand the found row back out.
        View[] found = new View[1];
        waitFor(() -> {
            // A very wide and very tall exact size makes the list bind many rows at once, whether
            // it scrolls across or down, so the wanted row is created even when it is not first.
            list.measure(View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 50000, 5000);
            // The scan stops at the first row whose text equals the wanted text exactly.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                TextView title = list.getChildAt(i).findViewById(textId);
                if (title != null && text.equals(title.getText().toString())) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Lays the list out at 1000 by 2000, so its first rows are bound and
     * findViewHolderForAdapterPosition can return them.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }
}
