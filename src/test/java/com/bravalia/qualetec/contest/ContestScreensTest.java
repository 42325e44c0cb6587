package com.bravalia.qualetec.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.contest.ContestBeen;
import com.bravalia.qualetec.Utilis.DateSort;
import com.bravalia.qualetec.contest.ui.ContestRulesDialog;
import com.bravalia.qualetec.contest.ui.FullScreenParticipantImageview;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContestScreensTest {

    @Test
    public void fullScreenPhotoClosesOnBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenParticipantImageview.class)
                .putExtra("imageurl", "https://api.service.example:3004/files/entry.png");
        FullScreenParticipantImageview activity = Robolectric.buildActivity(FullScreenParticipantImageview.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.ic_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rulesDialogShowsTheContestRules() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContestBeen contest = new ContestBeen();
        contest.rules = "One photo per person.";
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
        Collections.sort(list, new DateSort.SortByDateContestEndtDate());
        assertEquals(Arrays.asList("soon", "late", "undated"), titles(list));
        // Past contests use the reverse order: latest end first.
        Collections.sort(list, Collections.reverseOrder(new DateSort.SortByDateContestEndtDate()));
        assertEquals("late", list.get(1).title);
    }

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
