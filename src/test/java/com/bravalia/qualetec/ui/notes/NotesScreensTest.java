/*
 * Drives the note form as a user would: it fills title and description, clicks save, and waits for
 * the form activity to finish. It then hosts NotesFragment in a bare AppCompatActivity and waits
 * until the list adapter reports exactly one row. Finally it lays the RecyclerView out so its
 * first child exists and checks that row's title.
 */
package com.bravalia.qualetec.ui.notes;

import static com.bravalia.qualetec.ScreenHelpers.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A note typed into the form is saved and then listed by the notes screen. */
@RunWith(RobolectricTestRunner.class)
public class NotesScreensTest {

    @Test
    public void aSavedNoteIsListed() throws InterruptedException {
        CreateNotesActivity form = Robolectric.buildActivity(CreateNotesActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.title_input)).setText("Temple visit");
        ((TextView) form.findViewById(R.id.description_input)).setText("Take the family");
        form.findViewById(R.id.bt_save).performClick();
        // The form finishing is the signal that the save click was handled before the list screen
        // is opened.
        waitFor(form::isFinishing);

        // Home puts the list into its container; any AppCompat activity can host it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NotesFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("Temple visit", title.getText().toString());
    }
}
