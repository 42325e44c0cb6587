/*
 * Exercises the contest screens and the contest sort order under Robolectric. setUp stores one
 * running and one past contest with participants in the shared local backend. Two tests open the
 * contest list from HomeActivity's drawer and click through it. Other tests check the full-screen
 * photo activity, the rules dialog and DateSort's comparator directly.
 */
package com.bravalia.qualetec.contest;

import static com.bravalia.qualetec.ScreenHelpers.rowWithText;
import static com.bravalia.qualetec.ScreenHelpers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.contest.ContestBeen;
import com.bravalia.qualetec.Utilis.DateSort;
import com.bravalia.qualetec.contest.ui.ContestRulesDialog;
import com.bravalia.qualetec.contest.ui.FullScreenParticipantImageview;
import com.bravalia.qualetec.home.HomeActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import localbackend.LocalBackend;
import localbackend.Store;

@RunWith(RobolectricTestRunner.class)
public class ContestScreensTest {

    private Store store;
    /**
     * Random ids make titles and rows unique, so contests other tests left in the shared backend
     * cannot match the text searches.
     */
    private String running;
    private String past;

    @Before
    public void setUp() throws Exception {
        store = LocalBackend.start();
        running = "contest-" + UUID.randomUUID();
        past = "contest-" + UUID.randomUUID();
        // The running contest started in the past and ends far ahead; the past one ended years
        // ago.
        store.insert("contests", contest(running, "Rangoli " + running, "2026-01-01T00:00:00.000Z", "2099-01-01T00:00:00.000Z"));
        store.insert("contests", contest(past, "Onam photo " + past, "2020-08-01T00:00:00.000Z", "2020-09-01T00:00:00.000Z"));
        store.insert("contestparticipants", participant(running, "Meera", 0));
        // The past contest gets three entries with 9, 4 and 1 votes, but allows only two winners.
        store.insert("contestparticipants", participant(past, "Gopal", 9));
        store.insert("contestparticipants", participant(past, "Lekha", 4));
        store.insert("contestparticipants", participant(past, "Nila", 1));
    }

    @Test
    public void runningContestFromTheDrawerShowsItsRulesAndItsEntriesTakeAVote() throws Exception {
        // Voting goes with the Google account the user signed in with (kept as Google's sign-in screen keeps it).
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("voter@example.com", "com.google"));
        // Stores the account through zbn before the screens open; zbd runs in the finally block,
        // so it runs even if the vote check fails.
        zbn.zbc(RuntimeEnvironment.getApplication()).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        try {
            voteOnTheRunningContest();
        } finally {
            zbn.zbc(RuntimeEnvironment.getApplication()).zbd();
        }
    }

    private void voteOnTheRunningContest() throws Exception {
        HomeActivity home = openContests();
        RecyclerView contests = home.findViewById(R.id.rv_contests);
        View row = rowWithText(contests, "Rangoli " + running);

        // The share button on a running contest opens the rules dialog, showing the rules text
        // every contest here stores.
        row.findViewById(R.id.share_button).performClick();
        android.app.Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("Draw at home.", ((TextView) rules.findViewById(R.id.tv_rules)).getText().toString());
        rules.findViewById(R.id.iv_close).performClick();

        row.findViewById(R.id.details_button).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView entries = home.findViewById(R.id.rv_participants);
        // An entry's label joins its name, the localized contest-number word and its
        // participantId, which is 1 for every entry here.
        View entry = rowWithText(entries, "Meera | " + home.getString(R.string.contestNo) + " 1");
        entry.findViewById(R.id.btn_vote).performClick();
        // Meera started with 0 votes, so after one vote a row must read 1 followed by the
        // localized word for votes.
        rowWithText(entries, "1 " + home.getString(R.string.votes));
        JsonObject meera = store.all("contestparticipants").stream()
                .filter(p -> running.equals(p.get("contestId").getAsString())).findFirst().get();
        // The stored users array must now hold exactly the signed-in account's email.
        assertEquals("[\"voter@example.com\"]", meera.get("users").toString());
    }

    @Test
    public void pastContestShowsItsWinnersUpToTheirNumber() throws Exception {
        HomeActivity home = openContests();
        // Switches the list to past contests before searching for the past title.
        home.findViewById(R.id.tv_previous).performClick();
        View row = rowWithText(home.findViewById(R.id.rv_contests), "Onam photo " + past);
        row.findViewById(R.id.card_view).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView winners = home.findViewById(R.id.rv_participant);
        // Two rows are expected because numberofwinners is 2: Gopal with 9 and Lekha with 4
        // appear, and Nila with 1 does not.
        waitFor(() -> winners.getAdapter() != null && winners.getAdapter().getItemCount() == 2);
        String number = " | " + home.getString(R.string.contestNo) + " 1";
        rowWithText(winners, "Gopal" + number);
        rowWithText(winners, "Lekha" + number);
    }

    @Test
    public void fullScreenPhotoClosesOnBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenParticipantImageview.class)
                .putExtra("imageurl", "https://api.service.example:3004/files/entry.png");
        FullScreenParticipantImageview activity = Robolectric.buildActivity(FullScreenParticipantImageview.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        // The back icon should finish the activity.
        activity.findViewById(R.id.ic_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rulesDialogShowsTheContestRules() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContestBeen contest = new ContestBeen();
        contest.rules = "One photo per person.";
        // The constructor alone must show the dialog, since the test never calls show().
        new ContestRulesDialog(host, contest);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("One photo per person.", ((TextView) dialog.findViewById(R.id.tv_rules)).getText().toString());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void runningContestsEndingSoonestComeFirstAndUndatedLast() {
        ContestBeen late = contest("late", "2026-12-30T10:00:00.000Z");
        ContestBeen soon = contest("soon", "2026-12-20T10:00:00.000Z");
        ContestBeen undated = contest("undated", null);
        List<ContestBeen> list = new ArrayList<>(Arrays.asList(undated, late, soon));
        // The soon contest ends ten days before the late one, and the one with a null end date
        // sorts after both.
        Collections.sort(list, new DateSort.SortByDateContestEndtDate());
        assertEquals(Arrays.asList("soon", "late", "undated"), titles(list));
        // Past contests use the reverse order: latest end first.
        Collections.sort(list, Collections.reverseOrder(new DateSort.SortByDateContestEndtDate()));
        // Reversed, the undated contest moves to the front, which puts late at index 1.
        assertEquals("late", list.get(1).title);
    }

    private HomeActivity openContests() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idles two seconds of looper time so HomeActivity's delayed startup work runs before the
        // drawer is used.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        NavigationView menu = home.findViewById(R.id.nav_view);
        // Triggers the drawer item as a user selection would, without opening the drawer.
        menu.getMenu().performIdentifierAction(R.id.nav_contest, 0);
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static JsonObject contest(String id, String title, String start, String end) {
        JsonObject contest = new JsonObject();
        contest.addProperty("_id", id);
        // Both _id and Id carry the same value.
        contest.addProperty("Id", id);
        contest.addProperty("title", title);
        contest.addProperty("rules", "Draw at home.");
        contest.addProperty("startdate", start);
        contest.addProperty("enddate", end);
        contest.addProperty("registrationEndDate", end);
        contest.addProperty("votingEndDate", end);
        contest.addProperty("winnerAnnouncingDate", end);
        contest.addProperty("numberofwinners", 2);
        // Prize details are stored as one semicolon-separated string.
        contest.addProperty("winningPrizeDetails", "Gold;Silver");
        return contest;
    }

    private static JsonObject participant(String contestId, String name, int votes) {
        // A random id per entry keeps the stored rows apart and gives each a distinct image URL.
        String id = "entry-" + UUID.randomUUID();
        JsonObject participant = new JsonObject();
        participant.addProperty("_id", id);
        participant.addProperty("Id", id);
        participant.addProperty("contestId", contestId);
        participant.addProperty("name", name);
        participant.addProperty("participantId", "1");
        participant.addProperty("vote", votes);
        // An empty users array means the entry starts with no voters.
        participant.add("users", new JsonArray());
        JsonObject file = new JsonObject();
        file.addProperty("url", "https://api.service.example:3004/files/" + id + ".png");
        JsonArray files = new JsonArray();
        files.add(file);
        participant.add("file", files);
        return participant;
    }

    /**
     * Only title and enddate are set, since the sort reads the end date and the assertions read
     * titles.
     */
    private static ContestBeen contest(String title, String end) {
        ContestBeen contest = new ContestBeen();
        contest.title = title;
        contest.enddate = end;
        return contest;
    }

    private static List<String> titles(List<ContestBeen> list) {
        List<String> titles = new ArrayList<>();
        for (ContestBeen contest : list) titles.add(contest.title);
        return titles;
    }
}
