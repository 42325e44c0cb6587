/*
 * Calls the local backend's astrology endpoints through the app's own kundali network service and
 * PDF API, and checks that the answers change with the birth details and place sent. birth()
 * builds the date and time fields under a key prefix, and kochi holds the place fields. The JSON
 * test covers time zones for two places, ascendants for a morning and an evening birth, and
 * ashta-koota matching of a birth with itself. The PDF test posts a profile, downloads the
 * returned URL and searches the raw PDF text.
 */
package com.bravalia.qualetec.kundali

import com.bravalia.qualetec.kundali.data.network.KundaliNetworkModule
import com.bravalia.qualetec.kundali_pdf_download.data.KundaliProfile
import com.bravalia.qualetec.kundali_pdf_download.repository.KundaliPdfApiModule
import com.bravalia.qualetec.kundali_pdf_download.repository.KundaliPdfConstants
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The astrology JSON and PDF APIs as the local backend answers them, through the app's own
 * clients: answers follow the birth details sent.
 */
@RunWith(RobolectricTestRunner::class)
class AstrologyBackendTest {

    /**
     * The prefix is "" for a single chart, or "m_" and "f_" for the two partners; minutes are
     * always 30. For example, birth("m_", 14, 4, 1990, 6) gives m_day=14, m_month=4, m_year=1990,
     * m_hour=6 and m_min=30.
     */
    private fun birth(prefix: String, day: Int, month: Int, year: Int, hour: Int) =
        mapOf("${prefix}day" to day, "${prefix}month" to month, "${prefix}year" to year, "${prefix}hour" to hour, "${prefix}min" to 30)

    /**
     * The place is sent as the strings lat, lon and tzone.
     */
    private val kochi = hashMapOf("lat" to "9.93", "lon" to "76.27", "tzone" to "5.5")

    @Test
    fun jsonReportsAreWorkedOutFromTheBirthDetails() = runBlocking {
        val api = KundaliNetworkModule.providesNetworkService()

        // The same date at two places gives two time zones: 5.5 for the first coordinates and -5
        // for the second.
        assertEquals("5.5", api.fetchTimeZone("9.93", "76.27", "14/4/1990").body()!!.timezone)
        assertEquals("-5", api.fetchTimeZone("40.71", "-74.0", "14/4/1990").body()!!.timezone)

        // Two births on the same day and at the same place, twelve hours apart, must give
        // different ascendants.
        val morning = api.fetchGeneralAscendant(HashMap(birth("", 14, 4, 1990, 6)), kochi).body()!!
        val evening = api.fetchGeneralAscendant(HashMap(birth("", 14, 4, 1990, 18)), kochi).body()!!
        assertEquals("Aries", morning.ascreport!!.ascendant)
        assertEquals("Libra", evening.ascreport!!.ascendant)

        // The same birth twice: every koot agrees except nadi, which forbids the same nadi.
        val same = HashMap(birth("m_", 14, 4, 1990, 6) + birth("f_", 14, 4, 1990, 6))
        // Each partner's place uses kochi's keys with that partner's prefix, such as m_lat and
        // f_tzone.
        val places = HashMap(kochi.mapKeys { "m_" + it.key } + kochi.mapKeys { "f_" + it.key })
        val koots = api.fetchMatchAshtaKoota(same, places).body()!!
        assertEquals(0.0, koots.nadi!!.received_points!!, 0.0)
        assertEquals(28.0, koots.total!!.received_points!!, 0.0)
        assertEquals(true, koots.conclusion!!.status)
    }

    @Test
    fun pdfIsMadeOfTheProfileAndDownloadable() {
        val profile = KundaliProfile().apply {
            name = "Arjun"; gender = "male"; day = 14; month = 4; year = 1990; hour = 6; min = 30
            lat = 9.93; lon = 76.27; place = "Kochi"; tzone = "5.5"; chart_style = "South Indian"; language = "en"
        }
        val answer = KundaliPdfApiModule.provideKundaliPdfApi()
            .postKundaliProfile(KundaliPdfConstants.getBaseUrl(), profile).blockingFirst()
        assertEquals(true, answer.status)

        // A plain OkHttp client fetches the pdf_url that the answer returned.
        val pdf = OkHttpClient().newCall(Request.Builder().url(answer.pdf_url!!).build()).execute()
        assertEquals("application/pdf", pdf.header("Content-Type"))
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF bytes survive as a
        // string that can be searched.
        val text = String(pdf.body!!.bytes(), Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF-1.4"))
        // PDF text objects sit in parentheses, so the profile's name and the ascendant appear
        // literally; Aries matches the morning JSON answer for the same birth.
        assertTrue(text, text.contains("(Kundali of Arjun)") && text.contains("(Ascendant: Aries)"))
    }
}
