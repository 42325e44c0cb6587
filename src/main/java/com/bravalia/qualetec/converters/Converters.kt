/*
 * Room type converters that turn Date values into epoch-millisecond longs and back, and String or
 * FileItem lists into Gson JSON text and back. Room calls one method of each pair on write and the
 * other on read. parseDate instead reads "dd-MM-yyyy" text through a per-thread formatter.
 */
package com.bravalia.qualetec.converters

import android.annotation.SuppressLint
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bravalia.qualetec.database.entities.FileItem
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

object Converters {
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy") //date input format
    }


    @TypeConverter
    @JvmStatic
    fun parseDate(value: String?): Date? {
        return if (value == null) {
            null
        } else {
            // Text that does not match the pattern throws ParseException rather than returning
            // null.
            getDateFormat().parse(value)
        }
    }

    @TypeConverter
    @JvmStatic
    fun toTimestamp(date: Date?): Long? {
        return if (date == null) {
            null
        } else {
            date.time
        }
    }

    @TypeConverter
    @JvmStatic
    fun stringListToJson(value: List<String>?): String {
        val gson = Gson()
        // Gson writes a null list as the text null, so this column never holds SQL NULL.
        return gson.toJson(value)
    }

    @TypeConverter
    @JvmStatic
    fun fileItemsToJson(value: List<FileItem>?): String {
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    @JvmStatic
    fun jsonToStringList(value: String?): List<String>? {
        val gson = Gson()
        // The TypeToken subclass keeps the element type that erasure would drop, so Gson builds a
        // list of strings.
        val listType: Type = object : TypeToken<ArrayList<String?>?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun toDate(timestamp: Long?): Date? {
        return if (timestamp == null) {
            null
        } else {
            Date(timestamp)
        }
    }

    @TypeConverter
    @JvmStatic
    fun jsonToFileItems(value: String?): List<FileItem>? {
        val gson = Gson()
        val listType: Type = object : TypeToken<ArrayList<FileItem?>?>() {}.type
        // Null input or the stored text null both come back as a null list.
        return gson.fromJson(value, listType)
    }

    fun getDateFormat(): SimpleDateFormat {
        return dateFormat.get()
    }


}
