/*
 * Room converter that stores a PostCount as JSON text through one shared Gson; a null column reads
 * back as an empty PostCount.
 */
package com.bravalia.qualetec.dailyshare.data.model.response;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TypeConverterPostCount {
   private static final Gson gson = new Gson();

   @TypeConverter
   public static String postCountToString(PostCount postCount) {
      // A null PostCount is written as the text null, which reads back as null rather than as an
      // empty object.
      return gson.toJson(postCount);
   }

   @TypeConverter
   public static PostCount stringToPostCount(String json) {
      if (json == null) {
         return new PostCount();
      }
      Type type = (new TypeToken<PostCount>() {
      }).getType();
      return gson.fromJson(json, type);
   }
}
