/*
 * Retrofit declarations for the festival endpoints. The paths start with a slash, so they replace
 * any path on the base URL. The today list takes a flag, a Date and a language; the detail call
 * takes a language, an id and an integer status. With only a Gson converter registered, Retrofit
 * sends the Date query as its toString text.
 */
package com.bravalia.qualetec.festival;

import com.bravalia.qualetec.festival_feature.festivaldetail.data.FestivalDetail;
import com.bravalia.qualetec.festival_feature.festivallist.data.FestivalData;

import java.util.Date;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FestivalService {
    @GET("/api/festival/today")
    Call<FestivalData> getTodayFestival(@Query("today") Boolean today, @Query("date") Date date,
                                        @Query("language") String language);

    @GET("/api/festival/detail")
    Call<FestivalDetail> getFestivalDetail(@Query("language") String language, @Query("id") String id, @Query("status") int status);
}
