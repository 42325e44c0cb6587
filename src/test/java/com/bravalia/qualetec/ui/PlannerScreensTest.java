/*
 * Drives each list screen through one add, edit and delete cycle by clicking real views, reading
 * the started intent, and building the next screen from it. opened() turns the last started intent
 * into a live activity, save() and delete() click and then block until the form finishes, and
 * shows() or inline lambdas poll the list adapter through waitFor. Each form must be opened with
 * opened() right after the click that started it, because the intent queue is read one entry at a
 * time.
 */
package com.bravalia.qualetec.ui;

import static com.bravalia.qualetec.ScreenHelpers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.ui.checklist.CheckListActivity;
import com.bravalia.qualetec.ui.checklist.CreateCheckListActivity;
import com.bravalia.qualetec.ui.holiday.CreateHolidayActivity;
import com.bravalia.qualetec.ui.holiday.HolidayListActivity;
import com.bravalia.qualetec.ui.notes.CreateNotesActivity;
import com.bravalia.qualetec.ui.notes.NotesListActivity;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * The notes, own-holidays and checklists list screens: the add button opens the form, a saved entry
 * is listed, a tapped row opens the form filled in for editing, and the form's delete removes it.
 * Saving goes through the local backend into Room.
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerScreensTest {

    /** The screen the last click started (rows start it from the application context). */
    private static <T extends Activity> T opened(Class<T> screen) {
        // Pops the oldest unread started intent from the application's queue; a second call for
        // the same click would find nothing, so each click is paired with exactly one call.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building with the captured intent hands the form its extras, which is how a tapped row's
        // form arrives already filled in for editing.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity form, int id, String text) {
        TextView field = form.findViewById(id);
        field.setText(text);
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates no child views until it is measured and laid out; the fixed 1080
        // by 1920 bounds give room for the first rows so getChildAt can return them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void save(Activity form) throws InterruptedException {
        form.findViewById(R.id.bt_save).performClick();
        // Waiting for the form to finish keeps the next step from running while the save is still
        // in progress; the list refresh is awaited separately by each test.
        waitFor(form::isFinishing);
    }

    private static void delete(Activity form) throws InterruptedException {
        // The delete menu entry only asks for confirmation; the positive button of the latest
        // AlertDialog carries the delete out.
        shadowOf(form).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(form::isFinishing);
    }

    private static BooleanSupplier shows(RecyclerView list, int count) {
        // Checking the adapter for null first lets the condition be polled before the screen has
        // attached one.
        return () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count;
    }

    @Test
    public void aNoteIsAddedEditedAndDeletedFromTheNotesScreen() throws InterruptedException {
        NotesListActivity screen = Robolectric.buildActivity(NotesListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_notes);
        screen.findViewById(R.id.bt_add).performClick();
        CreateNotesActivity form = opened(CreateNotesActivity.class);
        type(form, R.id.title_input, "Temple visit");
        type(form, R.id.description_input, "Take the family");
        save(form);
        // The list refreshes on its own after the form closes, so the count is polled rather than
        // read once.
        waitFor(shows(list, 1));
        // With one entry listed the empty placeholder is hidden; after the delete below it must
        // show again.
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());

        row(list, 0).performClick();
        CreateNotesActivity edit = opened(CreateNotesActivity.class);
        assertEquals("Take the family", ((TextView) edit.findViewById(R.id.description_input)).getText().toString());
        type(edit, R.id.title_input, "Temple visit at dawn");
        save(edit);
        // The count stays at 1 after editing, so the check also reads the row's title; without it
        // the unedited row would already pass.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "Temple visit at dawn".equals(text(row(list, 0), R.id.tv_title)));

        row(list, 0).performClick();
        delete(opened(CreateNotesActivity.class));
        waitFor(shows(list, 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void anOwnHolidayIsAddedEditedAndDeletedFromTheHolidaysScreen() throws InterruptedException {
        HolidayListActivity screen = Robolectric.buildActivity(HolidayListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_holiday);
        screen.findViewById(R.id.bt_add).performClick();
        CreateHolidayActivity form = opened(CreateHolidayActivity.class);
        type(form, R.id.et_title, "Family day");
        type(form, R.id.et_description, "Office closed for us");
        save(form);
        waitFor(shows(list, 1));
        assertEquals("Family day", text(row(list, 0), R.id.primary_text));

        row(list, 0).performClick();
        CreateHolidayActivity edit = opened(CreateHolidayActivity.class);
        type(edit, R.id.et_description, "Office closed all day");
        save(edit);
        // As with notes, waiting on the row's detail text and not only the count tells the edited
        // entry apart from the unchanged one.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "Office closed all day".equals(text(row(list, 0), R.id.detail_text)));

        row(list, 0).performClick();
        delete(opened(CreateHolidayActivity.class));
        waitFor(shows(list, 0));
    }

    @Test
    public void aChecklistIsAddedWithItsItemsEditedAndDeletedFromTheChecklistsScreen() throws InterruptedException {
        CheckListActivity screen = Robolectric.buildActivity(CheckListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_check_list);
        screen.findViewById(R.id.bt_add).performClick();
        CreateCheckListActivity form = opened(CreateCheckListActivity.class);
        type(form, R.id.place_edit, "Pooja");
        type(form, R.id.date_edit, "For Friday");
        // The form's item list already has a first row; giving it a title makes the single item
        // asserted below.
        RecyclerView items = form.findViewById(R.id.recycler_view);
        ((TextView) row(items, 0).findViewById(R.id.item_title)).setText("Flowers");
        save(form);
        waitFor(shows(list, 1));
        assertEquals("Pooja", text(row(list, 0), R.id.tv_title));
        // Each checklist row nests its own item list, whose adapter count shows how many items
        // were saved with it.
        RecyclerView shownItems = row(list, 0).findViewById(R.id.rv_items);
        assertEquals(1, shownItems.getAdapter().getItemCount());

        // Checklist rows open through their card view rather than through the row itself.
        row(list, 0).findViewById(R.id.card).performClick();
        CreateCheckListActivity edit = opened(CreateCheckListActivity.class);
        type(edit, R.id.place_edit, "Friday pooja");
        save(edit);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "Friday pooja".equals(text(row(list, 0), R.id.tv_title)));

        row(list, 0).findViewById(R.id.card).performClick();
        delete(opened(CreateCheckListActivity.class));
        waitFor(shows(list, 0));
    }
}
