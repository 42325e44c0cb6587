package com.bravalia.qualetec.socialEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.home.HomeActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localbackend.LocalBackend;
import localbackend.Store;

/**
 * One social event on the backend, organised by another user: a signed-in user opens it, answers
 * whether they attend, sees the participants and shares it; the organiser deletes it; the listing of
 * events the user takes part in shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialEventScreensTest {

    private Store store;
    private String eventId;

    @Before
    public void setUp() throws Exception {
        store = LocalBackend.start();
        eventId = "ev-" + UUID.randomUUID();
        store.insert("users", user("org-1", "Ravi", "ravi@example.com"));
        store.insert("users", user("me-1", "Asha", null));
        JsonObject event = new JsonObject();
        event.addProperty("_id", eventId);
        event.addProperty("title", "Temple cleaning");
        event.addProperty("description", "Bring gloves");
        event.addProperty("usersId", "org-1");
        event.addProperty("address", "Thrissur, Kerala");
        event.addProperty("startDate", "2030-01-10T00:00:00.000Z");
        event.addProperty("endDate", "2030-01-10T00:00:00.000Z");
        event.addProperty("startTime", "07:00");
        event.addProperty("endTime", "10:00");
        JsonObject location = new JsonObject();
        JsonArray coordinates = new JsonArray();
        coordinates.add(76.21);
        coordinates.add(10.52);
        location.add("coordinates", coordinates);
        event.add("location", location);
        event.add("attachments", new JsonArray());
        store.insert("socialevents", event);
    }

    @Test
    public void aUserAnswersAttendingSeesTheParticipantsAndSharesTheEvent() throws Exception {
        signIn("me-1");
        EventDetailActivity detail = openDetail();
        assertEquals("Ravi", text(detail, R.id.tv_organizer_name));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_delete).getVisibility());

        detail.findViewById(R.id.tv_attending_status).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        waitFor(() -> "Going".equals(text(detail, R.id.tv_attending_status)));
        assertTrue(store.all("participants").stream().anyMatch(p -> (eventId + "|me-1|Going").equals(
                p.get("eventId").getAsString() + "|" + p.get("userId").getAsString() + "|" + p.get("status").getAsString())));

        detail.findViewById(R.id.btn_participants).performClick();
        Intent toParticipants = shadowOf(detail).getNextStartedActivity();
        EventParticipantsListActivity participants = Robolectric.buildActivity(EventParticipantsListActivity.class, toParticipants).setup().get();
        RecyclerView list = participants.findViewById(R.id.rv_participants);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = layout(list).findViewHolderForAdapterPosition(0);
        assertEquals("Going", ((TextView) row.itemView.findViewById(R.id.tv_status)).getText().toString());

        detail.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        Intent sent = Intent.ACTION_CHOOSER.equals(share.getAction()) ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(eventId + "&from=eventview"));
    }

    @Test
    public void theOrganiserDeletesTheEvent() throws Exception {
        signIn("org-1");
        EventDetailActivity detail = openDetail();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_delete).getVisibility());

        detail.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertFalse(store.all("socialevents").stream().anyMatch(e -> eventId.equals(e.get("_id").getAsString())));
    }

    @Test
    public void theListingOfUpcomingEventsShowsTheEventsTheUserAnswered() throws Exception {
        signIn("me-1");
        JsonObject answer = new JsonObject();
        answer.addProperty("eventId", eventId);
        answer.addProperty("userId", "me-1");
        answer.addProperty("status", "Maybe");
        store.insert("participants", answer);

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
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.explore);
        ShadowLooper.idleMainLooper();
        RecyclerView nearby = home.findViewById(R.id.included_second).findViewById(R.id.rv_events);
        View row = rowWithText(nearby, "Temple cleaning");
        row.performClick();
        assertEquals(EventDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private EventDetailActivity openDetail() throws InterruptedException {
        // The app opens one event by id from a shared link (HomeActivity) and from sign-in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("eventId", eventId);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        waitFor(() -> "Temple cleaning".equals(text(detail, R.id.tv_title)));
        return detail;
    }

    private static void signIn(String id) {
        UserBeeen me = new UserBeeen();
        me.setUserId(id);
        Utils.setUserBeen(me);
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setToken("token-" + id);
    }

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

    /** Lays the list out as it fills from the backend and returns the row showing the text. */
    private static View rowWithText(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 50000, 5000);
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.title_view);
                if (title != null && text.equals(title.getText().toString())) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The backend answers on other threads and the app posts the answers to the main looper. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
