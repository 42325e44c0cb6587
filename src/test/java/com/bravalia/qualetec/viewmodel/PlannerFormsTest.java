/*
 * Exercises three form view models against the list view models that observe the stored rows. Each
 * test subscribes to a list's LiveData with observeForever, keeping each emission in an
 * AtomicReference. It then saves, edits and deletes through the form, waiting after each step
 * until the observed list reflects the change. Passing null as the existing entity to a save
 * creates a row, and passing the shown entity updates that row instead. The size checks assume
 * each list starts out empty.
 */
package com.bravalia.qualetec.viewmodel;

import static com.bravalia.qualetec.ScreenHelpers.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.database.entities.CheckListWithItems;
import com.bravalia.qualetec.database.entities.EntityCheckListItem;
import com.bravalia.qualetec.database.entities.EntityHoliday;
import com.bravalia.qualetec.database.entities.EntityNotes;
import com.bravalia.qualetec.network.model.checklist.CheckListItemObservable;
import com.bravalia.qualetec.viewmodel.checklist.CheckListEditViewModel;
import com.bravalia.qualetec.viewmodel.checklist.CheckListsViewModel;
import com.bravalia.qualetec.viewmodel.holiday.HolidayListViewModel;
import com.bravalia.qualetec.viewmodel.holiday.HolidayViewModel;
import com.bravalia.qualetec.viewmodel.notes.NotesListViewModel;
import com.bravalia.qualetec.viewmodel.notes.NotesViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The notes, own-holiday and checklist forms save through the local backend into Room, and the
 * lists' view models show what is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerFormsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNoteIsCreatedEditedAndDeleted() throws InterruptedException {
        AtomicReference<List<EntityNotes>> shown = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so updates arrive without an activity; shown
        // stays null until the first emission, which is why the first wait checks for null.
        new NotesListViewModel(app).getAllNotes().observeForever(shown::set);
        NotesViewModel form = new NotesViewModel(app);
        form.getTitle().setValue("Temple visit");
        form.getDescription().setValue("Take the family");
        form.getNotesDate().setValue("20-12-2026");
        // A null existing note makes this a new row; every save in these tests passes an empty
        // string as the first argument.
        form.saveNotes("", null);
        waitFor(() -> shown.get() != null && shown.get().size() == 1);
        EntityNotes note = shown.get().get(0);
        // The date was typed in dd-MM-yyyy form; formatting the stored value back with the same
        // pattern must give the typed text.
        assertEquals("20-12-2026", Utils.getStringeByDate(note.getNotesDate(), "dd-MM-yyyy"));

        form.getTitle().setValue("Temple visit at dawn");
        // Passing the stored note turns the save into an update: the list must still hold one row,
        // now with the new title, rather than a second row.
        form.saveNotes("", note);
        waitFor(() -> shown.get().size() == 1 && "Temple visit at dawn".equals(shown.get().get(0).getTitle()));

        form.deleteNotes(shown.get().get(0));
        waitFor(() -> shown.get().isEmpty());
    }

    @Test
    public void anOwnHolidayIsCreatedEditedAndDeleted() throws InterruptedException {
        AtomicReference<List<EntityHoliday>> shown = new AtomicReference<>();
        new HolidayListViewModel(app).getAllHoliday().observeForever(shown::set);
        HolidayViewModel form = new HolidayViewModel(app);
        form.getTitle().setValue("Family day");
        form.getDescription().setValue("Office closed for us");
        form.getHolidayDate().setValue("24-12-2026");
        // As with notes, a null existing holiday means insert.
        form.saveHoliday("", null);
        waitFor(() -> shown.get() != null && shown.get().size() == 1);
        assertEquals("24-12-2026", Utils.getStringeByDate(shown.get().get(0).getHolidayDate(), "dd-MM-yyyy"));

        form.getHolidayDate().setValue("26-12-2026");
        form.saveHoliday("", shown.get().get(0));
        // Only the date changes in this edit, so the wait succeeds once the single stored row
        // formats to the new day.
        waitFor(() -> shown.get().size() == 1
                && "26-12-2026".equals(Utils.getStringeByDate(shown.get().get(0).getHolidayDate(), "dd-MM-yyyy")));

        form.deleteHoliday(shown.get().get(0));
        waitFor(() -> shown.get().isEmpty());
    }

    /**
     * Builds one checklist row as the form's list holds it, with the title and checked state set
     * through its observable fields; no id is set here, and the edit step sets ids itself on the
     * rows it keeps.
     */
    private static CheckListItemObservable row(String title, boolean checked) {
        CheckListItemObservable row = new CheckListItemObservable();
        row.getTitle().setValue(title);
        row.getChecked().setValue(checked);
        return row;
    }

    @Test
    public void aChecklistKeepsItsItemsAndTakesNewOnesWhenEdited() throws InterruptedException {
        AtomicReference<List<CheckListWithItems>> shown = new AtomicReference<>();
        new CheckListsViewModel(app).getCheckLists().observeForever(shown::set);
        CheckListEditViewModel form = new CheckListEditViewModel(app);
        form.getTitle().setValue("Pooja");
        form.getDescription().setValue("For Friday");
        form.getChecklistDate().setValue("18-12-2026");
        form.getReminder().setValue(false);
        ArrayList<CheckListItemObservable> rows = new ArrayList<>();
        rows.add(row("Flowers", true));
        rows.add(row("Lamp oil", false));
        // A blank-titled row is included; the wait below expects two stored items from these three
        // rows, so the blank one must not be stored.
        rows.add(row(" ", false));
        form.saveCheckList("", rows, null);
        waitFor(() -> shown.get() != null && shown.get().size() == 1 && shown.get().get(0).getItems().size() == 2);

        // Editing: the stored rows come back with their ids, one is removed and a new one is added.
        CheckListWithItems stored = shown.get().get(0);
        ArrayList<CheckListItemObservable> edited = new ArrayList<>();
        for (EntityCheckListItem item : stored.getItems()) {
            // Only the Flowers row is carried over, with its stored id and now unchecked; Lamp oil
            // is left out so the edit must remove it.
            if ("Flowers".equals(item.getTitle())) {
                CheckListItemObservable kept = row(item.getTitle(), false);
                kept.set_id(item.getId());
                edited.add(kept);
            }
        }
        edited.add(row("Camphor", false));
        // Saving with the stored checklist edits it in place: afterwards there must still be two
        // items, with Camphor present and Lamp oil gone.
        form.saveCheckList("", edited, stored);
        waitFor(() -> shown.get().get(0).getItems().size() == 2
                && shown.get().get(0).getItems().stream().anyMatch(i -> "Camphor".equals(i.getTitle()))
                && shown.get().get(0).getItems().stream().noneMatch(i -> "Lamp oil".equals(i.getTitle())));

        // Deleting the checklist must empty the observed list, not just drop its items.
        form.deleteCheckList(shown.get().get(0));
        waitFor(() -> shown.get().isEmpty());
    }
}
