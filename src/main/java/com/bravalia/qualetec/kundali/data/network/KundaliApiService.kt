/*
 * Declares the Retrofit calls for the astrology back end. Each call is a suspend function that
 * returns the raw Retrofit Response, so an HTTP error status arrives as an unsuccessful Response,
 * while a network failure is thrown to the coroutine. Relative paths such as "manglik" are
 * resolved against the base URL that KundaliNetworkModule gives Retrofit, and that module's
 * interceptor adds the credentials and headers. Most report calls take two field maps, one of
 * integer parameters and one of string parameters. The time zone, place search and geo lookup
 * calls take named parameters instead.
 */
package com.bravalia.qualetec.kundali.data.network

import com.bravalia.qualetec.Utilis.Constants
import com.bravalia.qualetec.kundali.data.network.models.response.AscDataModel
import com.bravalia.qualetec.kundali.data.network.models.response.AshtakootDetails
import com.bravalia.qualetec.kundali.data.network.models.response.BasicGemDetails
import com.bravalia.qualetec.kundali.data.network.models.response.KalaspaDetails
import com.bravalia.qualetec.kundali.data.network.models.response.KundaliTimeZone
import com.bravalia.qualetec.kundali.data.network.models.response.LocationData
import com.bravalia.qualetec.kundali.data.network.models.response.MangalikRoot
import com.bravalia.qualetec.kundali.data.network.models.response.MatchAstroDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MatchBirthDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MatchDashKootDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MatchDetailReport
import com.bravalia.qualetec.kundali.data.network.models.response.MatchMakingDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MatchMangalikDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MatchObstraction
import com.bravalia.qualetec.kundali.data.network.models.response.MatchPercentage
import com.bravalia.qualetec.kundali.data.network.models.response.MatchSimpleReport
import com.bravalia.qualetec.kundali.data.network.models.response.NumeroTable
import com.bravalia.qualetec.kundali.data.network.models.response.PapaSamyam
import com.bravalia.qualetec.kundali.data.network.models.response.PartnerDetails
import com.bravalia.qualetec.kundali.data.network.models.response.PitraDosha
import com.bravalia.qualetec.kundali.data.network.models.response.PoojaSuggesion
import com.bravalia.qualetec.kundali.data.network.models.response.RudhrakshaSuggestion
import com.bravalia.qualetec.kundali.data.network.models.response.SadhesatiSuggestion
import com.bravalia.qualetec.kundali.data.network.models.response.SandeshastiLifeDetailsBase
import com.bravalia.qualetec.kundali.data.network.models.response.SandeshasticurrentDetails

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime through Retrofit.create in
 * KundaliNetworkModule.providesNetworkService. Each method suspends, so it must be called from a
 * coroutine.
 */
interface KundaliApiService {

    /**
     * Both maps are written into the same form body as name=value pairs, so together they make up
     * the full parameter set. A key present in both maps is sent twice. Retrofit throws an
     * exception for a null key or a null value in either map.
     */
    @FormUrlEncoded
    @POST("manglik")
    suspend fun fetchmMnglikDetails(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<MangalikRoot>

    /**
     * Uses the same two-map input as the manglik call; only the path and the parsed response type
     * differ.
     */
    @FormUrlEncoded
    @POST("kalsarpa_details")
    suspend fun fetchKalsparadetails(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<KalaspaDetails>

    @FormUrlEncoded
    @POST("papasamyam_details")
    suspend fun fetchPapaSamyam(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<PapaSamyam>

    @FormUrlEncoded
    @POST("pitra_dosha_report")
    suspend fun fetchPitraDosha(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<PitraDosha>

    /**
     * As with every call here, check isSuccessful before reading body(). On a non-2xx status the
     * body is null and the error payload is in errorBody().
     */
    @FormUrlEncoded
    @POST("sadhesati_remedies")
    suspend fun fetchsadhesatiSuggestion(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<SadhesatiSuggestion>


    @FormUrlEncoded
    @POST("basic_gem_suggestion")
    suspend fun fetchGemSuggestion(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<BasicGemDetails>


    @FormUrlEncoded
    @POST("rudraksha_suggestion")
    suspend fun fetchRudrakshaSuggestion(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<RudhrakshaSuggestion>

    @FormUrlEncoded
    @POST("puja_suggestion")
    suspend fun fetchPoojaSuggestion(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<PoojaSuggesion>


    /**
     * The sadhesati life-details call and the current-status call take the same input maps but use
     * separate paths and response types.
     */
    @FormUrlEncoded
    @POST("sadhesati_life_details")
    suspend fun fetchSadhesatiLifeDetails(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<SandeshastiLifeDetailsBase>

    @FormUrlEncoded
    @POST("sadhesati_current_status")
    suspend fun fetchSadhesatiCurrentDetails(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<SandeshasticurrentDetails>


    /**
     * The Gson converter registered in KundaliNetworkModule parses the response into AscDataModel.
     */
    @FormUrlEncoded
    @POST("general_ascendant_report")
    suspend fun fetchGeneralAscendant(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<AscDataModel>


    /**
     * The match calls below each use their own path but keep the same two-map input, so the
     * caller's maps decide which fields are sent, not these signatures.
     */
    @FormUrlEncoded
    @POST("match_ashtakoot_points")
    suspend fun fetchMatchAshtaKoota(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<AshtakootDetails>

    @FormUrlEncoded
    @POST("match_dashakoot_points")
    suspend fun fetchMatchDashkootPoints(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<MatchDashKootDetails>


    @FormUrlEncoded
    @POST("match_astro_details")
    suspend fun fetchMatchAstroDetails(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<MatchAstroDetails>


    @FormUrlEncoded
    @POST("match_making_report")
    suspend fun fetchMatchMakinglikDetails(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<MatchMakingDetails>


    @FormUrlEncoded
    @POST("match_making_detailed_report")
    suspend fun fetchMatchDetailedReport(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<MatchDetailReport>


    @FormUrlEncoded
    @POST("match_percentage")
    suspend fun fetchMatchParcentage(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<MatchPercentage>


    @FormUrlEncoded
    @POST("match_simple_report")
    suspend fun fetchMatchSimpleReport(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<MatchSimpleReport>

    @FormUrlEncoded
    @POST("match_manglik_report")
    suspend fun fetchMatchMangalikDetails(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<MatchMangalikDetails>


    @FormUrlEncoded
    @POST("match_obstructions")
    suspend fun fetchMatchObstraction(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<MatchObstraction>

    @FormUrlEncoded
    @POST("partner_report")
    suspend fun fetchMatchPartnerDetails(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<PartnerDetails>

    @FormUrlEncoded
    @POST("match_birth_details")
    suspend fun fetchMatchBirthDetails(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<MatchBirthDetails>


    @FormUrlEncoded
    @POST("numero_table")
    suspend fun fetchNumeroTable(
        @FieldMap keys: HashMap<String, Int>,
        @FieldMap values: HashMap<String, String>
    ): Response<NumeroTable>


    /**
     * Unlike the report calls, this sends exactly three named string fields. Latitude, longitude
     * and date all go as text, so the caller must format them first.
     */
    @FormUrlEncoded
    @POST("timezone_with_dst")
    suspend fun fetchTimeZone(
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("date") date: String
    ): Response<KundaliTimeZone>

    /**
     * An absolute URL overrides the Retrofit base URL, so this request goes to the Google Places
     * find-place endpoint instead of the astrology host. It still passes through the same OkHttp
     * interceptors and gets their headers. Default arguments are evaluated on each call, so the
     * key is read from Constants.getMap_Api_Key() at call time, and callers normally pass only
     * input.
     */
    @GET("https://maps.googleapis.com/maps/api/place/findplacefromtext/json?")
    suspend fun fetchPlace(
        @Query("input") input: String,
        @Query("inputtype") inputType: String = "textquery",
        @Query("fields") fields: String = "formatted_address,name,geometry",
        @Query("key") key: String = Constants.getMap_Api_Key()
    ): Response<LocationData>

    /**
     * Returns the same LocationData type as fetchPlace, so both place lookups fill the same model;
     * place and maxRows are sent as plain form fields.
     */
    @FormUrlEncoded
    @POST("geo_details")
    suspend fun fetchLocation(
        @Field("place") place: String,
        @Field("maxRows") maxRows: Int
    ): Response<LocationData>

}
