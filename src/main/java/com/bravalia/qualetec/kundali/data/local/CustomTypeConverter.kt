/*
 * Room type converter that stores kundali report objects as Gson JSON text and rebuilds them. One
 * objectToString handles writes for every type, because it takes Any? and serializes whatever
 * object it gets. Reads need one function per model class, because Room picks a converter by its
 * return type. Every reader goes through the private fromJson helper.
 */
package com.bravalia.qualetec.kundali.data.local

import androidx.room.TypeConverter
import com.bravalia.qualetec.kundali.data.network.models.response.AscDataModel
import com.bravalia.qualetec.kundali.data.network.models.response.AshtakootDetails
import com.bravalia.qualetec.kundali.data.network.models.response.BasicGemDetails
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.kundali.data.network.models.response.KalaspaDetails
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
import com.bravalia.qualetec.kundali.data.network.models.response.PitraDosha
import com.bravalia.qualetec.kundali.data.network.models.response.PoojaSuggesion
import com.bravalia.qualetec.kundali.data.network.models.response.RudhrakshaSuggestion
import com.bravalia.qualetec.kundali.data.network.models.response.SadhesatiSuggestion
import com.bravalia.qualetec.kundali.data.network.models.response.SandeshastiLifeDetailsBase
import com.bravalia.qualetec.kundali.data.network.models.response.SandeshasticurrentDetails
import com.google.gson.Gson

/**
 * Stores every cached answer as its JSON text and reads it back into its model; null stays null.
 */
class CustomTypeConverter {

    /**
     * Reused for every conversion this instance makes; a Gson instance can be shared across
     * threads.
     */
    private val gson = Gson()

    /**
     * Gson maps JSON by the field names of the target class. A key with no matching field is
     * dropped, and a field missing from the JSON keeps its default or null. Malformed text makes
     * Gson throw, which fails the read of the whole row.
     */
    private fun <T> fromJson(value: String?, type: Class<T>): T? =
        value?.let { gson.fromJson(it, type) }

    /**
     * Serializes by the object's runtime class. For example, a MatchPercentage becomes its JSON
     * object text, and stringToMatchPercentage turns that text back into a MatchPercentage.
     */
    @TypeConverter
    fun objectToString(value: Any?): String? = value?.let { gson.toJson(it) }

    /**
     * Besides SQL NULL, a stored JSON literal null also comes back as null, because Gson returns
     * null for it.
     */
    @TypeConverter
    fun stringToCandidate(value: String?) = fromJson(value, Candidate::class.java)

    @TypeConverter
    fun stringToObjectAscendent(value: String?) = fromJson(value, AscDataModel::class.java)

    @TypeConverter
    fun stringToObjectNumeroTable(value: String?) = fromJson(value, NumeroTable::class.java)

    @TypeConverter
    fun stringToObjectKalaspaDetails(value: String?) = fromJson(value, KalaspaDetails::class.java)

    @TypeConverter
    fun stringToObjecMangalikRoot(value: String?) = fromJson(value, MangalikRoot::class.java)

    @TypeConverter
    fun stringToObjectPitraDosha(value: String?) = fromJson(value, PitraDosha::class.java)

    @TypeConverter
    fun stringToObjectSandeshasticurrentDetails(value: String?) =
        fromJson(value, SandeshasticurrentDetails::class.java)

    @TypeConverter
    fun stringToObjectSandeshastiLifeDetailsBase(value: String?) =
        fromJson(value, SandeshastiLifeDetailsBase::class.java)

    @TypeConverter
    fun stringToObjectPoojaSuggestiin(value: String?) = fromJson(value, PoojaSuggesion::class.java)

    @TypeConverter
    fun stringToObjectRudhrakshaSuggestion(value: String?) =
        fromJson(value, RudhrakshaSuggestion::class.java)

    @TypeConverter
    fun stringToObjectSadhesatiSuggestion(value: String?) =
        fromJson(value, SadhesatiSuggestion::class.java)

    @TypeConverter
    fun stringToObjectBasicGem(value: String?) = fromJson(value, BasicGemDetails::class.java)

    @TypeConverter
    fun stringToMatchBirthDetails(value: String?) = fromJson(value, MatchBirthDetails::class.java)

    @TypeConverter
    fun stringToAshtakootDetails(value: String?) = fromJson(value, AshtakootDetails::class.java)

    @TypeConverter
    fun stringToMatchObstraction(value: String?) = fromJson(value, MatchObstraction::class.java)

    @TypeConverter
    fun stringToMatchAstroDetails(value: String?) = fromJson(value, MatchAstroDetails::class.java)

    @TypeConverter
    fun stringToMatchMangalikDetails(value: String?) =
        fromJson(value, MatchMangalikDetails::class.java)

    @TypeConverter
    fun stringToMatchMakingDetails(value: String?) = fromJson(value, MatchMakingDetails::class.java)

    @TypeConverter
    fun stringToMatchSimpleReport(value: String?) = fromJson(value, MatchSimpleReport::class.java)

    @TypeConverter
    fun stringToMatchDetailReport(value: String?) = fromJson(value, MatchDetailReport::class.java)

    @TypeConverter
    fun stringToMatchDashKootDetails(value: String?) =
        fromJson(value, MatchDashKootDetails::class.java)

    @TypeConverter
    fun stringToMatchPercentage(value: String?) = fromJson(value, MatchPercentage::class.java)

    /**
     * A new cached model type needs its own reader here, because Room picks among these by the
     * column's model type, while objectToString already covers its writes.
     */
    @TypeConverter
    fun stringToPapaSamyam(value: String?) = fromJson(value, PapaSamyam::class.java)
}
