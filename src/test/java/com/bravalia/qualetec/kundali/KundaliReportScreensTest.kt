package com.bravalia.qualetec.kundali

import android.view.View
import android.widget.TextView
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.ui.aboutprofile.AboutProfileActivity
import com.bravalia.qualetec.kundali.ui.horosocopedosha.HoroscopeDoshaActivity
import com.bravalia.qualetec.kundali.ui.matchprofile.MatchProfileActivity
import com.bravalia.qualetec.kundali.ui.suggestion.SuggestionActivity
import com.panchang.malayalamcalender.R
import androidx.viewpager2.widget.ViewPager2
import com.bravalia.qualetec.kundali.KundaliScreens.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The report screens the kundali dashboard opens (dosha, remedies, about profile, match making):
 * each asks the astrology API (the local backend) about the selected profile's birth chart and
 * shows its answer.
 */
@RunWith(RobolectricTestRunner::class)
class KundaliReportScreensTest {


    /** Born 14 April 1990 at 6:30 in Kochi: Aries rising, the moon in Scorpio. */
    private fun saveSelected(name: String, day: Int = 14, month: Int = 4, year: Int = 1990, hour: Int = 6): Profile =
        KundaliScreens.saveProfile(name, day, month, year, hour)

    @Test
    fun doshaScreenShowsEachDoshaTabOfTheSelectedProfile() {
        saveSelected("Dosha${System.nanoTime()}")
        val activity = Robolectric.buildActivity(HoroscopeDoshaActivity::class.java).setup().get()
        waitForText(activity, "Rahu is in Capricorn (house 10)")

        // The other tabs: manglik, pitra dosha, sadhesati now and over the life.
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        listOf("MANGLIK", "Pitri dosha is read from", "Sadhesati is the seven and a half years", "RISING").forEachIndexed { index, text ->
            pager.setCurrentItem(index + 1, false)
            waitForText(activity, text)
        }
    }

    @Test
    fun remediesScreenShowsEachSuggestionTab() {
        saveSelected("Remedy${System.nanoTime()}")
        val activity = Robolectric.buildActivity(SuggestionActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)

        waitForText(activity, "from the ascendant")
        listOf("Red Coral", "Mukhi Rudraksha", "Saturn").forEachIndexed { index, text ->
            pager.setCurrentItem(index + 1, false)
            waitForText(activity, text)
        }
    }

    @Test
    fun aboutProfileScreenShowsTheAscendantAndNumerology() {
        // Born in the evening instead: the rising sign follows the hour.
        saveSelected("About${System.nanoTime()}", hour = 18)
        val activity = Robolectric.buildActivity(AboutProfileActivity::class.java).setup().get()
        waitForText(activity, "With Libra rising")
        // The numerology tab works from the name and the birth date.
        activity.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        waitForText(activity, "14-04-1990")
    }

    @Test
    fun matchMakingShowsEveryReportOfTheTwoChosenProfiles() {
        val male = saveSelected("Groom${System.nanoTime()}")
        val female = saveSelected("Bride${System.nanoTime()}", day = 3, month = 9, year = 1992, hour = 22)
        val activity = Robolectric.buildActivity(MatchProfileActivity::class.java).setup().get()
        // Each side is picked in the profile dialog.
        for ((side, profile) in listOf(R.id.btn_male to male, R.id.btn_female to female)) {
            activity.findViewById<View>(side).performClick()
            KundaliScreens.rowWithText(KundaliScreens.latestDialog(), profile.name!!).performClick()
            KundaliScreens.waitUntil("${profile.name} chosen") { KundaliScreens.texts(activity.window.decorView).contains(profile.name!!) }
        }

        activity.findViewById<View>(R.id.start_match).performClick()

        // The first page: both birth details with the sunrise of each birth day and place.
        val shown = waitForText(activity, "6:14:54")
        assertTrue(shown, shown.contains("6:16:16") && shown.contains(male.name!!))

        // Every other report page shows its answer.
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        val pages = listOf("The couple match", "Varna: ", "Dina: ", "Scorpio", " manglik", "of 36 points", "of 36 points",
            "of 36 points", "obstruct", null, "His moon in")
        pages.forEachIndexed { index, text ->
            pager.setCurrentItem(index + 1, false)
            if (text != null) waitForText(activity, text)
            else KundaliScreens.waitUntil("the papasamyam points") { activity.findViewById<TextView>(R.id.total_text)?.text?.isNotEmpty() == true }
        }
    }
}
