/*
 * Launches the home screen, lets three seconds of delayed start-up work run, taps the notes entry
 * and checks which fragment the detail container then holds. The three seconds cover the start
 * handling that falls between 1 s and 2 s after setup.
 */
package com.bravalia.qualetec.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The dashboard's planner card: its notes entry opens the notes list in the detail container. */
@RunWith(RobolectricTestRunner.class)
public class PlannerCardsTest {

    @Test
    public void theNotesEntryOpensTheNotesList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        home.findViewById(R.id.ly_notes).performClick();
        ShadowLooper.idleMainLooper();

        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The failure message is the fragment's string form, or "null", so a failure shows what
        // was there instead.
        assertTrue(String.valueOf(shown), shown instanceof com.bravalia.qualetec.ui.notes.NotesFragment);
    }
}
