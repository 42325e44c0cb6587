/*
 * Drives the birth-profile screens the way a user would, then reads the stored rows back through
 * the app's repository. Every started screen is rebuilt from the intent the previous screen
 * recorded. Results travel back by hand through receiveResult, and stored writes land later, so
 * each check polls with waitUntil. Names carry a time suffix so that each by-name lookup matches a
 * single row. Profiles seeded through saveProfile are selected by default, which both the
 * dashboard and the delete rule depend on.
 */
package com.bravalia.qualetec.kundali

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.TextView
import com.bravalia.qualetec.kundali.KundaliScreens.clickText
import com.bravalia.qualetec.kundali.KundaliScreens.repository
import com.bravalia.qualetec.kundali.KundaliScreens.rowWithText
import com.bravalia.qualetec.kundali.KundaliScreens.saveProfile
import com.bravalia.qualetec.kundali.KundaliScreens.waitForText
import com.bravalia.qualetec.kundali.KundaliScreens.waitUntil
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.ui.dashboard.KundaliDashBoardActivity
import com.bravalia.qualetec.kundali.ui.profiles.AddProfileActivity
import com.bravalia.qualetec.kundali.ui.profiles.PlaceSearchActivity
import com.bravalia.qualetec.kundali.ui.profiles.ProfileListingActivity
import com.panchang.malayalamcalender.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The birth profiles as a user keeps them: added from the kundali dashboard with the place search,
 * listed, searched, edited, deleted and selected, and picked in the dashboard's profile dialog.
 */
@RunWith(RobolectricTestRunner::class)
class KundaliProfileScreensTest {

    /**
     * singleOrNull returns null both when no row has the name and when more than one does, so a
     * duplicate name would look the same as a missing one.
     */
    private fun stored(name: String): Profile? = runBlocking { repository.getProfilesByName(name).singleOrNull() }

    @Test
    fun profileAddedFromTheDashboardWithItsSearchedPlace() {
        val name = "Arjun${System.nanoTime()}"
        val dashboard = Robolectric.buildActivity(KundaliDashBoardActivity::class.java).setup().get()
        dashboard.findViewById<View>(R.id.add_profile).performClick()
        // The form is built from the intent the dashboard started, so it receives the same extras.
        val form = Robolectric.buildActivity(AddProfileActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()

        form.findViewById<RadioButton>(R.id.male).performClick()
        form.findViewById<EditText>(R.id.txt_name).setText(name)
        form.findViewById<View>(R.id.edit_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // The DatePickerDialog month is zero-based, so 3 means April; the stored month is
            // checked as 4 below.
            updateDate(1990, 3, 14); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        form.findViewById<View>(R.id.time_picker).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // This sets hour 6 and minute 30, which are checked against profile.hour and
            // profile.min.
            updateTime(6, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        form.findViewById<View>(R.id.edit_birth_place).performClick()

        // The place search asks the places service, then the time zone of the picked town.
        val placeRequest = shadowOf(form).nextStartedActivityForResult
        // The search screen is built from the recorded request intent, so the result can be routed
        // back against that same request.
        val search = Robolectric.buildActivity(PlaceSearchActivity::class.java, placeRequest.intent).setup().get()
        // The query is not submitted, so the suggestions come from typing alone.
        search.findViewById<SearchView>(R.id.search_text).setQuery("Koc", false)
        waitForText(search, "Kochi, Kerala, India")
        clickText(search.window.decorView, "Kochi, Kerala, India")
        // The search only finishes once the pick is complete, so waiting on isFinishing ensures
        // the result code and intent are set before they are read.
        waitUntil("the picked place") { search.isFinishing }
        // The search's result is handed to the form under the request it answered.
        shadowOf(form).receiveResult(placeRequest.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals("Kochi, Kerala, India", form.findViewById<TextView>(R.id.edit_birth_place).text.toString())

        form.findViewById<View>(R.id.btn_confirm).performClick()

        // The form finishes straight away, but the row is written afterwards, which is why the
        // lookup that follows polls.
        assertTrue(form.isFinishing)
        waitUntil("the stored profile") { stored(name) != null }
        val profile = stored(name)!!
        // The month reads 4 here even though 3 was passed to the picker, because of the zero-based
        // offset.
        assertEquals(listOf(14, 4, 1990, 6, 30, "male"), listOf(profile.day, profile.month, profile.year, profile.hour, profile.min, profile.gender))
        // The latitude is compared within 0.0001.
        assertEquals(9.9312, profile.geoname!!.geometry!!.location!!.lat!!, 0.0001)
        assertEquals("5.5", profile.geoname!!.timeZone)
    }

    @Test
    fun profileListSearchesEditsDeletesAndSelects() {
        // One suffix is shared by all three names, which keeps them distinct from any other test's
        // rows.
        val tag = System.nanoTime().toString()
        // Asha is the selected profile, and the other two are stored without being selected.
        saveProfile("Asha$tag")
        saveProfile("Bina$tag", selected = false)
        saveProfile("Chitra$tag", selected = false)
        val list = Robolectric.buildActivity(ProfileListingActivity::class.java).setup().get()
        val search = list.findViewById<SearchView>(R.id.search_text)

        search.setQuery("Bina$tag", false)
        // The search is debounced and runs off the main thread: the full list may show Bina first.
        rowWithText(list.window.decorView, "Bina$tag")
        // Bina's row appears in the full list as well, so only Asha disappearing proves that the
        // filter was applied.
        waitUntil("the search's result") { !KundaliScreens.texts(list.window.decorView).contains("Asha$tag") }

        // Edit opens the form with the profile; saving the new name updates it.
        rowWithText(list.window.decorView, "Bina$tag").findViewById<View>(R.id.btn_edit).performClick()
        // Edit starts the form for a result, and the form is built from that recorded intent.
        val edit = Robolectric.buildActivity(AddProfileActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        assertEquals("Bina$tag", edit.findViewById<EditText>(R.id.txt_name).text.toString())
        edit.findViewById<EditText>(R.id.txt_name).setText("Bindu$tag")
        edit.findViewById<View>(R.id.btn_confirm).performClick()
        // Requiring the old name to be gone as well as the new one present shows that the row was
        // updated rather than a second row inserted.
        waitUntil("the renamed profile") { stored("Bina$tag") == null && stored("Bindu$tag") != null }

        // Delete asks first.
        search.setQuery("Chitra$tag", false)
        // The same search view narrows the list to Chitra, and rowWithText scrolls her row into
        // view before the delete button is tapped.
        rowWithText(list.window.decorView, "Chitra$tag").findViewById<View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the deleted profile gone") { stored("Chitra$tag") == null }

        // Tapping a row selects that profile and goes back.
        search.setQuery("Bindu$tag", false)
        // Bindu is not the selected profile, so the tap changes the selection.
        rowWithText(list.window.decorView, "Bindu$tag").performClick()
        assertTrue(list.isFinishing)
        // The one selected before is no longer.
        waitUntil("the selected profile") { stored("Bindu$tag")!!.isSelected == 1 && stored("Asha$tag")!!.isSelected == 0 }
    }

    @Test
    fun incompleteFormAsksForTheMissingDetailAndSavesNothing() {
        val name = "NoPlace${System.nanoTime()}"
        // With no intent extras, the form starts as a new, empty profile.
        val form = Robolectric.buildActivity(AddProfileActivity::class.java).setup().get()
        form.findViewById<RadioButton>(R.id.female).performClick()
        form.findViewById<EditText>(R.id.txt_name).setText(name)

        // Only gender and name are filled in, so the date is the first missing detail.
        form.findViewById<View>(R.id.btn_confirm).performClick()

        // The prompt may appear in the form or in a dialog, and waitForText reads both.
        waitForText(form, form.getString(R.string.select_dob))
        assertFalse(form.isFinishing)
        // Nothing was stored under the name, and the form is still open.
        assertNull(stored(name))
    }

    @Test
    fun theSelectedProfileIsNotDeleted() {
        val name = "Kept${System.nanoTime()}"
        saveProfile(name)
        val list = Robolectric.buildActivity(ProfileListingActivity::class.java).setup().get()
        list.findViewById<SearchView>(R.id.search_text).setQuery(name, false)

        // saveProfile selected this profile, so the delete button refuses instead of asking for
        // confirmation.
        rowWithText(list.window.decorView, name).findViewById<View>(R.id.btn_delete).performClick()

        // The toast is read right after the tap, with no waiting, so the refusal is raised during
        // the click itself.
        assertEquals(list.getString(R.string.delete_not_allowed), ShadowToast.getTextOfLatestToast())
        assertTrue(stored(name) != null)
    }

    @Test
    fun dashboardProfileDialogSelectsAnotherProfile() {
        val tag = System.nanoTime().toString()
        // Ravi is stored unselected and Sita is stored as selected, so the dashboard opens on
        // Sita.
        saveProfile("Ravi$tag", selected = false)
        saveProfile("Sita$tag")
        val dashboard = Robolectric.buildActivity(KundaliDashBoardActivity::class.java).setup().get()
        waitForText(dashboard, "Sita$tag")

        // The test taps the shown profile name to open the profile dialog.
        clickText(dashboard.window.decorView, "Sita$tag")
        // latestDialog idles the main looper first so that the dialog just opened is the one read.
        rowWithText(KundaliScreens.latestDialog(), "Ravi$tag").performClick()

        waitUntil("Ravi shown") { dashboard.findViewById<TextView>(R.id.txt_profile_name).text.toString() == "Ravi$tag" }
        // The new selection is checked both on screen and in storage.
        waitUntil("Ravi stored as selected") { stored("Ravi$tag")!!.isSelected == 1 }
    }
}
