/*
 * Runs the home screen and the kundali dashboard under Robolectric and checks which screen each
 * tap starts. The first test follows the home card through the reward-ad dialog. It takes the
 * dashboard intent from the home screen's started activities, rebuilds the dashboard from that
 * intent, and checks that a dashboard with no profile prompts for one. The second test stores a
 * selected profile through KundaliScreens.saveProfile and then taps every feature label on the
 * dashboard. Each tap is followed by popping exactly one started intent, so taps and assertions
 * must stay paired.
 */
package com.bravalia.qualetec.kundali

import android.content.DialogInterface
import android.content.Intent
import android.app.AlertDialog
import android.view.View
import com.bravalia.qualetec.home.HomeActivity
import com.bravalia.qualetec.kundali.KundaliScreens.clickText
import com.bravalia.qualetec.kundali.KundaliScreens.saveProfile
import com.bravalia.qualetec.kundali.KundaliScreens.waitForText
import com.bravalia.qualetec.kundali.KundaliScreens.waitUntil
import com.bravalia.qualetec.kundali.ui.aboutprofile.AboutProfileActivity
import com.bravalia.qualetec.kundali.ui.dashboard.KundaliDashBoardActivity
import com.bravalia.qualetec.kundali.ui.horosocopedosha.HoroscopeDoshaActivity
import com.bravalia.qualetec.kundali.ui.matchprofile.MatchProfileActivity
import com.bravalia.qualetec.kundali.ui.profiles.AddProfileActivity
import com.bravalia.qualetec.kundali.ui.profiles.ProfileListingActivity
import com.bravalia.qualetec.kundali.ui.suggestion.SuggestionActivity
import com.bravalia.qualetec.kundali_pdf_download.KundaliPDFDownloadFragment
import com.bravalia.qualetec.kundali_pdf_download.repository.KundaliPdfConstants
import com.panchang.malayalamcalender.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The kundali dashboard: opened from home behind its gate, and leading to each kundali feature. */
@RunWith(RobolectricTestRunner::class)
class KundaliDashboardTest {

    @Test
    fun homeKundaliCardOffersTheRewardAdAndOpensTheDashboard() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The card may not exist straight after setup, so the test polls for it instead of reading
        // it once.
        waitUntil("home") { home.findViewById<android.view.View>(R.id.kundali_layout) != null }

        home.findViewById<android.view.View>(R.id.kundali_layout).performClick()
        // Not ad-free and no unlock yet: the reward ad is offered first.
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        // waitForText reads both the activity and the latest dialog, so this confirms that the
        // dialog captured just above carries the reward message.
        waitForText(home, home.getString(R.string.rewardMessageKundali))
        // The positive button accepts watching the ad.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // No ad fills, so the dashboard opens anyway.
        var opened: Intent? = null
        waitUntil("the dashboard") {
            // Each nextStartedActivity call pops one queued intent until none remain, so this
            // drains the queue. Intents for any other screen are consumed and ignored, and a
            // dashboard intent found on a later poll still counts.
            generateSequence { shadowOf(home).nextStartedActivity }.forEach {
                if (it.component?.className == KundaliDashBoardActivity::class.java.name) opened = it
            }
            opened != null
        }

        // No profile yet: the dashboard asks for one, and its profile card opens the add form.
        val dashboard = Robolectric.buildActivity(KundaliDashBoardActivity::class.java, opened).setup().get()
        // The prompt only becomes visible once the dashboard has finished looking for a profile,
        // so the test waits for it.
        waitUntil("the add-profile prompt") { dashboard.findViewById<View>(R.id.lbl_select_profile).visibility == View.VISIBLE }
        // clickText climbs from the label to its nearest ancestor with a click listener, which is
        // the profile card.
        clickText(dashboard.window.decorView, dashboard.getString(R.string.lbl_select_profile))
        assertEquals(AddProfileActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun dashboardLeadsToEachFeatureOfTheSelectedProfile() {
        // The time suffix keeps the name unique, so the by-name lookups inside saveProfile find
        // exactly one row.
        val name = "Dash${System.nanoTime()}"
        saveProfile(name)
        val dashboard = Robolectric.buildActivity(KundaliDashBoardActivity::class.java).setup().get()
        // The profile's name must be on screen before the labels are built, because the know_about
        // label includes that name.
        waitForText(dashboard, name)

        // mapOf keeps insertion order, so the tapping order below is fixed.
        val features = mapOf(
            dashboard.getString(R.string.kundali_profiles) to ProfileListingActivity::class.java,
            dashboard.getString(R.string.kalasarpa_dosha) to HoroscopeDoshaActivity::class.java,
            dashboard.getString(R.string.know_about, name) to AboutProfileActivity::class.java,
            dashboard.getString(R.string.match_profile) to MatchProfileActivity::class.java,
            dashboard.getString(R.string.suggestion_and_remedies) to SuggestionActivity::class.java
        )
        for ((label, screen) in features) {
            // Each label must match a view's text exactly, or clickText fails with "nothing
            // shows".
            clickText(dashboard.window.decorView, label)
            // Popping one intent per tap keeps every assertion tied to the tap just made.
            assertEquals(screen.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        }
        clickText(dashboard.window.decorView, dashboard.getString(R.string.kundali_buy))
        // The buy label is tapped last, and its intent is checked separately because its extras
        // matter too.
        val pdf = shadowOf(dashboard).nextStartedActivity
        assertEquals(KundaliPDFDownloadFragment::class.java.name, pdf.component!!.className)
        // The PDF form is filled from the selected profile.
        assertEquals(KundaliPdfConstants.defaultCode, pdf.getIntExtra(KundaliPdfConstants.source, -1))
    }
}
