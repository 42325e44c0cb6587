/*
 * Gives each repository the Room DAOs, the saved language and a helper that turns Retrofit
 * responses into Either results. The DAOs and language are fetched once, when a subclass instance
 * is built, from the shared database. Network calls pass their Response through toEither, which
 * yields a converted body on success or an ErrorModel otherwise. Profile writes go through the
 * DAOs. When the profile has an id, they also clear that id's rows in the about, dosha, suggestion
 * and match-making tables.
 */
package com.bravalia.qualetec.kundali.common

import com.CalendarApplication
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.kundali.data.local.KundaliDataBase
import com.bravalia.qualetec.kundali.data.local.dao.AboutProfileDao
import com.bravalia.qualetec.kundali.data.local.dao.HoroscopeDoshaDao
import com.bravalia.qualetec.kundali.data.local.dao.MatchMakingDao
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDao
import com.bravalia.qualetec.kundali.data.local.dao.SuggestionsDao
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.KundaliNetworkConstants
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel
import retrofit2.Response

abstract class BaseRepository {

    /**
     * Must stay above the init block: initializers run in declaration order, so the DAO lookups
     * there read this value.
     */
    private val database = KundaliDataBase.getInstance(CalendarApplication.getInstance())


    /**
     * Fallback for every unmapped failure, including a successful reply with no body.
     */
    protected fun defaultError() = ErrorModel("400", "Something went wrong!")

    protected fun noNetworkError() =
        ErrorModel(KundaliNetworkConstants.NO_NETWORK, "No network!")

    lateinit var profileDao: ProfileDao

    lateinit var aboutProfileDao: AboutProfileDao

    lateinit var horoscopeDoshaDao: HoroscopeDoshaDao

    lateinit var suggestionsDao: SuggestionsDao

    lateinit var matchMakingDao: MatchMakingDao

    lateinit var lang: String

    init {
        profileDao = database.profileDao()
        aboutProfileDao = database.aboutProfileDao()
        horoscopeDoshaDao = database.horoscopeDoshaDao()
        suggestionsDao = database.suggestionsDao()
        matchMakingDao = database.getMatchMakingDao()
        // Read once here, so a later language change is not seen by an existing repository.
        lang = LocaleHelper.getPersistedData(CalendarApplication.getInstance())
    }

    // Maps a response to Right(converted body) on success, otherwise to a Left error
    fun <ApiModel, UiModel> toEither(
        response: Response<ApiModel>,
        convert: (ApiModel) -> UiModel
    ): Either<ErrorModel, UiModel> =
        try {
            // Failed responses and successful responses with an empty body both land in the null
            // case; e.g. a 204 with no body falls to the else branch below and yields code "400".
            when (if (response.isSuccessful) response.body() else null) {
                null -> {
                    when (response.code()) {
                        // 410 keeps the server's code and message as they are; 401 is replaced by
                        // a fixed session message.
                        410 -> Either.Left(ErrorModel(response.code().toString(), response.message()))
                        401 -> Either.Left(
                            ErrorModel(
                                "401", "Session expired!"
                            )
                        )
                        else -> Either.Left(defaultError())
                    }
                }
                else -> {
                    val body = response.body()
                    if (body != null) {
                        Either.Right(convert(body))
                    } else {
                        if (response.code() != null && response.message() != null) {
                            Either.Left(
                                ErrorModel(
                                    response.code().toString(), response.message()
                                )
                            )
                        } else {
                            Either.Left(defaultError())
                        }
                    }

                }
            }


        } catch (e: Exception) {
            // Exceptions thrown by body() or convert end as the default error instead of
            // propagating to the caller.
            Either.Left(defaultError())
        } catch (t: Throwable) {
            Either.Left(defaultError())
        }

    suspend fun getSelectedProfile2(): Profile {
        return profileDao.getSelectedProfile()
    }

    suspend fun getAllProfiles(): List<Profile> {
        return profileDao.getAllProfiles()
    }

    suspend fun getProfilesByName(query: String): List<Profile> {
        return profileDao.getAllProfilesonName(query)
    }

    suspend fun updateSelectedProfile(profile: Profile) {

        // The selected flag is saved before unSelectProfile runs with this id; with a null id that
        // second step is skipped.
        profile.isSelected = 1
        profileDao.update(profile)
        profile.id?.let {
            profileDao.unSelectProfile(it.toInt())
        }

    }

    suspend fun updateProfile(profile: Profile) {
        profileDao.update(profile)
        // With no id the other tables are left alone; otherwise each table's rows for this id are
        // deleted after the update.
        val profileId = profile.id?.toInt() ?: return
        aboutProfileDao.deleteABoutProfile(profileId)
        horoscopeDoshaDao.deleteHoroscopeDosha(profileId)
        suggestionsDao.deletePoojaSuggensions(profileId)
        matchMakingDao.deleteMatchMaking(profileId)

    }

    suspend fun deleteProfile(profile: Profile) {
        profileDao.delete(profile)
        // Same cleanup as updateProfile, but it runs after the profile row itself is deleted.
        val profileId = profile.id?.toInt() ?: return
        aboutProfileDao.deleteABoutProfile(profileId)
        horoscopeDoshaDao.deleteHoroscopeDosha(profileId)
        suggestionsDao.deletePoojaSuggensions(profileId)
        matchMakingDao.deleteMatchMaking(profileId)

    }


    /**
     * Lets subclasses reach DAOs not cached in the fields above.
     */
    protected fun getDatabase(): KundaliDataBase {
        return database
    }

}
