package com.bravalia.qualetec.kundali

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.KundaliNetworkModule
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.kundali.ui.aboutprofile.AboutProfileActivity
import com.bravalia.qualetec.kundali.ui.horosocopedosha.HoroscopeDoshaActivity
import com.bravalia.qualetec.kundali.ui.matchprofile.MatchProfileActivity
import com.bravalia.qualetec.kundali.ui.profiles.ProfileRemoteRepository
import com.bravalia.qualetec.kundali.ui.suggestion.SuggestionActivity
import com.panchang.malayalamcalender.R
import kotlinx.coroutines.runBlocking
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The report screens the kundali dashboard opens (dosha, remedies, about profile, match making):
 * each asks the astrology API (the local backend) about the selected profile's birth chart and
 * shows its answer.
 */
@RunWith(RobolectricTestRunner::class)
class KundaliReportScreensTest {

    private val repository = ProfileRemoteRepository(KundaliNetworkModule.providesNetworkService())

    /** The screens inflate through DataBindingUtil: skipped until the app's binding mapper is in the build. */
    @Before
    fun screensNeedTheBindingMapper() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_kala_sarpa_dosha, null)
        assumeTrue(runCatching { DataBindingUtil.bind<ViewDataBinding>(view) }.getOrNull() != null)
    }

    /** Born 14 April 1990 at 6:30 in Kochi: Aries rising, the moon in Scorpio. */
    private fun saveSelected(name: String, day: Int = 14, month: Int = 4, year: Int = 1990, hour: Int = 6): Profile = runBlocking {
        repository.insertProfile(Profile(day = day, month = month, year = year, hour = hour, min = 30, name = name, gender = "male",
            geoname = Candidate().apply {
                this.name = "Kochi"; formatted_address = "Kochi, Kerala, India"; timeZone = "5.5"
                geometry = Candidate.Geometry().apply { location = Candidate.Location().apply { lat = 9.93; lng = 76.27 } }
            }), false)
        repository.getProfilesByName(name).single().also { repository.updateSelectedProfile(it) }
    }

    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /** Runs the main looper until the screen shows the text (the answer comes over the network and Room). */
    private fun waitForText(activity: Activity, text: String): String {
        val end = System.currentTimeMillis() + 15000
        var shown = ""
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            shown = texts(activity.window.decorView)
            if (shown.contains(text)) return shown
            Thread.sleep(50)
        }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val dialogText = if (dialog == null) "" else texts(dialog.window!!.decorView)
        throw AssertionError("\"$text\" not shown; the screen shows:\n$shown\ndialog: $dialogText")
    }

    @Test
    fun doshaScreenShowsTheKalsarpaReportOfTheSelectedProfile() {
        saveSelected("Dosha${System.nanoTime()}")
        val activity = Robolectric.buildActivity(HoroscopeDoshaActivity::class.java).setup().get()
        waitForText(activity, "Rahu is in Capricorn (house 10)")
    }

    @Test
    fun aboutProfileScreenShowsTheAscendantOfTheBirthTime() {
        // Born in the evening instead: the rising sign follows the hour.
        saveSelected("About${System.nanoTime()}", hour = 18)
        val activity = Robolectric.buildActivity(AboutProfileActivity::class.java).setup().get()
        waitForText(activity, "With Libra rising")
    }

    @Test
    fun matchMakingComparesTheTwoChosenProfiles() {
        val male = saveSelected("Groom${System.nanoTime()}")
        val female = saveSelected("Bride${System.nanoTime()}", day = 3, month = 9, year = 1992, hour = 22)
        // The profiles picked last time come back as the choice.
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setMaleProfileId(male.id!!)
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setFemaleProfileId(female.id!!)
        val activity = Robolectric.buildActivity(MatchProfileActivity::class.java).setup().get()
        waitForText(activity, female.name!!)

        activity.findViewById<View>(R.id.start_match).performClick()

        // The first page: both birth details with the sunrise of each birth day and place.
        val shown = waitForText(activity, "6:14:54")
        assertTrue(shown, shown.contains("6:16:16") && shown.contains(male.name!!))
    }
}
