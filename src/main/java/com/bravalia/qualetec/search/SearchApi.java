/*
 * Retrofit interface for two search GET requests, users and social events, each sending the search
 * name and language as query parameters and returning a list.
 */
package com.bravalia.qualetec.search;

import com.bravalia.qualetec.search.data.Events;
import com.bravalia.qualetec.search.data.UserResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {
    @GET("/api/user/find")
    Call<ArrayList<UserResponse>> findUsers(@Query("name") String name, @Query("language") String language);

    @GET("/api/socialevents/find")
    Call<ArrayList<Events>> findEvents(@Query("name") String name, @Query("language") String language);
}
