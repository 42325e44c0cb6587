/*
 * Serialises a list of HoroscopeData to a JSON string with Gson, ready to store in a TEXT column;
 * a new Gson is built on every call.
 */
package com.qualetec.horoscope_lib.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualetec.horoscope_lib.model.HoroscopeData;

import java.lang.reflect.Type;
import java.util.List;

public class HoroscopeDataConverter {
    public static String toJson(List<HoroscopeData> horoscopeDataList) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson writes each element as HoroscopeData.
        Type type = new TypeToken<List<HoroscopeData>>() {}.getType();
        return gson.toJson(horoscopeDataList, type);
    }
}
