package com.bravalia.qualetec.kundali

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.KundaliNetworkModule
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.kundali.ui.adapter.ProfileAdapter
import com.bravalia.qualetec.kundali.ui.profiles.ProfileRemoteRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the kundali screen tests share: birth profiles in the app's database and reading what a screen shows. */
object KundaliScreens {

    /** Made anew for each use: every test has its own database. */
    val repository get() = ProfileRemoteRepository(KundaliNetworkModule.providesNetworkService())

    /** A profile born in Kochi, stored as the app stores it; [selected] makes it the selected one. */
    fun saveProfile(name: String, day: Int = 14, month: Int = 4, year: Int = 1990, hour: Int = 6, selected: Boolean = true): Profile =
        runBlocking {
            repository.insertProfile(Profile(day = day, month = month, year = year, hour = hour, min = 30, name = name, gender = "male",
                geoname = Candidate().apply {
                    this.name = "Kochi"; formatted_address = "Kochi, Kerala, India"; timeZone = "5.5"
                    geometry = Candidate.Geometry().apply { location = Candidate.Location().apply { lat = 9.93; lng = 76.27 } }
                }), true)
            repository.getProfilesByName(name).single().also { if (selected) repository.updateSelectedProfile(it) }
        }

    fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /** Runs the main looper (and lets the network, Room and ad threads work) until [done] holds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The window of the dialog the last tap opened. */
    fun latestDialog(): View {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** Runs the main looper until the screen (or its dialog) shows the text; returns all it shows. */
    fun waitForText(activity: Activity, text: String): String {
        var shown = ""
        try {
            waitUntil("\"$text\"") {
                shown = texts(activity.window.decorView) + (ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: "")
                shown.contains(text)
            }
        } catch (e: AssertionError) {
            throw AssertionError("\"$text\" not shown; the screen shows:\n$shown")
        }
        return shown
    }

    /** The innermost view showing exactly [text] under [root]. */
    fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps what shows [text]: the view itself or the nearest enclosing view that listens for taps. */
    fun clickText(root: View, text: String) {
        var view: View = viewWithText(root, text) ?: throw AssertionError("nothing shows $text")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** The list row (child of the RecyclerView under [root]) that shows [text], scrolled into view; waits for it. */
    fun rowWithText(root: View, text: String): View {
        var row: View? = null
        waitUntil("a row showing $text") {
            val list = listUnder(root)
            (list?.adapter as? ProfileAdapter)?.profiles?.indexOfFirst { it.name == text }?.takeIf { it >= 0 }?.let { list.scrollToPosition(it) }
            row = list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { child -> viewWithText(child, text) != null } }
            row != null
        }
        return row!!
    }

    private fun listUnder(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listUnder(view.getChildAt(it)) }
        else -> null
    }
}
