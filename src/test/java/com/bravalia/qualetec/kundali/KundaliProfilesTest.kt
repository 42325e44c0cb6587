/*
 * Drives ProfileRemoteRepository directly against the Room database, with no screens involved. The
 * first test adds two profiles and checks which one is flagged as selected. It then moves the
 * selection, seeds cached dosha and match rows through the DAOs, deletes a profile, and expects
 * those rows to go with it. The second test stores four profiles with chosen ids and asks
 * MatchProfileRepository for two match reports. It expects the two reports to differ.
 */
package com.bravalia.qualetec.kundali

import com.CalendarApplication
import com.bravalia.qualetec.kundali.data.local.KundaliDataBase
import com.bravalia.qualetec.kundali.data.local.models.HoroscopeDoshaLocal
import com.bravalia.qualetec.kundali.data.local.models.MatchMakingLocal
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.KundaliApiService
import com.bravalia.qualetec.kundali.data.network.KundaliNetworkModule
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.KalaspaDetails
import com.bravalia.qualetec.kundali.ui.matchprofile.MatchProfileRepository
import com.bravalia.qualetec.kundali.ui.profiles.ProfileRemoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/**
 * Birth profiles as the profile screens store them: added, listed, searched, selected and deleted
 * through the app's repository and the Room database.
 */
@RunWith(RobolectricTestRunner::class)
class KundaliProfilesTest {

    /**
     * This is the same repository type the screens use, here built on its own Retrofit service.
     */
    private val repository = ProfileRemoteRepository(
        Retrofit.Builder().baseUrl("https://json.astrologyapi.com/v1/").build()
            .create(KundaliApiService::class.java)
    )

    /**
     * Every field is fixed except the name, and id is left for the caller or the database to set.
     */
    private fun profile(name: String) = Profile(
        day = 14, month = 4, year = 1990, hour = 6, min = 30,
        geoname = Candidate().apply { formatted_address = "Kochi, Kerala, India"; timeZone = "5.5" },
        name = name, gender = "male"
    )

    @Test
    fun profilesAreStoredListedSelectedAndDeletedWithTheirCache() = runBlocking {
        val tag = System.nanoTime().toString()
        // The first profile saved while none is selected becomes the selected one.
        repository.insertProfile(profile("Arjun$tag"), false)
        // Meera is inserted with true and still ends up unselected, as the assertions just below
        // show.
        repository.insertProfile(profile("Meera$tag"), true)

        val arjun = repository.getProfilesByName("Arjun$tag").single()
        val meera = repository.getProfilesByName("Meera$tag").single()
        assertEquals(1, arjun.isSelected)
        assertEquals(0, meera.isSelected)
        assertEquals("Kochi, Kerala, India", arjun.geoname?.formatted_address)
        assertEquals("5.5", arjun.geoname?.timeZone)
        // The listing must include the second profile as well.
        assertTrue(repository.getAllProfiles().any { it.id == meera.id })

        // Selecting the second one clears the first one's flag.
        repository.updateSelectedProfile(meera)
        // The selected profile read back is now Meera.
        assertEquals(meera.id, repository.getSelectedProfile2().id)
        assertEquals(0, repository.getProfilesByName("Arjun$tag").single().isSelected)

        // Deleting a profile also drops its cached answers and the matches it takes part in.
        val database = KundaliDataBase.getInstance(CalendarApplication.getInstance())
        // Cached rows are written straight through the DAOs so that the delete has rows of its own
        // to remove.
        database.horoscopeDoshaDao().insert(HoroscopeDoshaLocal().apply {
            profileId = arjun.id!!; language = "en"; kalasarpaDetails = KalaspaDetails().apply { name = "Anant" }
        })
        database.getMatchMakingDao().insert(MatchMakingLocal().apply {
            maleProfileId = arjun.id!!; femaleProfileId = meera.id!!; matchMakingId = "m$tag"
        })
        // The cached row reads back before the delete, so the null after the delete can only come
        // from the delete itself.
        assertEquals("Anant", database.horoscopeDoshaDao().getHoroscopeDosha(arjun.id!!, "en")?.kalasarpaDetails?.name)

        repository.deleteProfile(arjun)

        assertTrue(repository.getProfilesByName("Arjun$tag").isEmpty())
        // The dosha cache is keyed by profile id and language, so the same "en" key is looked up
        // again.
        assertNull(database.horoscopeDoshaDao().getHoroscopeDosha(arjun.id!!, "en"))
        // The match row names Arjun as the male side, and deleting Arjun must remove it too.
        assertNull(database.getMatchMakingDao().getMatchMaking("m$tag"))
    }

    @Test
    fun eachPairOfProfilesKeepsItsOwnCachedMatch() = runBlocking {
        // Ids 12 and 3 and ids 1 and 23 read alike when their digits are put side by side.
        val profiles = mapOf(12 to 14, 3 to 14, 1 to 14, 23 to 3).mapValues { (id, day) ->
            profile("Match$id").apply {
                // The ids are set explicitly rather than assigned by the database. The id 23
                // profile gets day 3, so its chart differs from the others.
                this.id = id; this.day = day
                // Each profile gets coordinates near Kochi for the match request.
                geoname?.geometry = Candidate.Geometry().apply { location = Candidate.Location().apply { lat = 9.93; lng = 76.27 } }
                repository.insertProfile(this, true)
            }
        }
        val matches = MatchProfileRepository(KundaliNetworkModule.providesNetworkService())
        // The cast to Either.Right throws if the answer is not a Right, so a failed call fails the
        // test.
        val first = matches.maatchPercentage(profiles[12], profiles[3]) as Either.Right
        val second = matches.maatchPercentage(profiles[1], profiles[23]) as Either.Right
        // For example, 12 and 3 side by side read "123", and so do 1 and 23. If these reports are
        // equal, the second pair was answered with the first pair's match.
        assertNotEquals(first.response.match_report, second.response.match_report)
    }
}
