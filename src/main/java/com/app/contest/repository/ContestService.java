/*
 * Retrofit declaration of the three contest requests; every argument travels as a URL query
 * parameter, and Retrofit leaves out a parameter whose value is null.
 */
package com.app.contest.repository;

import com.app.contest.ContestBeen;
import com.app.contest.ParticipantsBeen;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Contest endpoints, relative to the social events API base.
 */
public interface ContestService {

    @GET("contest")
    Call<List<ContestBeen>> getContests(@Query("language") String language, @Query("status") String status,
                                        @Query("filter") String filter, @Query("package") String packageName);

    @GET("contest/participants")
    Call<List<ParticipantsBeen>> getParticipants(@Query("contestId") String contestId, @Query("userId") String userId,
                                                 @Query("filter") String filter, @Query("package") String packageName);

    /**
     * The vote is a POST with no body: participant, user and package go in the query, and the
     * reply is read loosely as Object.
     */
    @POST("contest/vote")
    Call<Object> vote(@Query("participantId") String participantId, @Query("userId") String userId,
                      @Query("package") String packageName);
}
