/*
 * Room converter that stores a PostTags as JSON text through one shared Gson; a null column reads
 * back as an empty PostTags.
 */
package com.bravalia.qualetec.dailyshare.data.model.response;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TypeConverterPostTags {
   private static final Gson gson = new Gson();

   @TypeConverter
   public static String postTagsToString(PostTags postTags) {
      // A null PostTags is written as the text null, which reads back as null rather than as an
      // empty object.
      return gson.toJson(postTags);
   }

   @TypeConverter
   public static PostTags stringToPostTags(String json) {
      if (json == null) {
         return new PostTags();
      }
      Type type = (new TypeToken<PostTags>() {
      }).getType();
      return gson.fromJson(json, type);
   }
}
