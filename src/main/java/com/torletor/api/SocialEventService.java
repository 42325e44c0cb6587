/*
 * Retrofit declarations for the event and participant endpoints, with paths relative to the
 * client's base URL. Several GET methods share the socialevents path and differ only in the query
 * parameters they send. Each method returns an unexecuted Call, which SocialEventClient then
 * enqueues.
 */
package com.torletor.api;

import com.dana.socialevent.beens.RequestPopularEventsBeen;
import com.dana.socialevent.beens.ResponseParticipantsBeen;
import com.dana.socialevent.beens.SocialEventsPayload;
import com.dana.socialevent.beens.EventIdHolder;
import com.dana.socialevent.beens.IdValue;
import com.dana.socialevent.beens.InviteRequestBeen;
import com.dana.socialevent.beens.socialEventResponse.EventResponseHandler;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.dana.socialevent.beens.socialEventResponse.SocialEventsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SocialEventService {

    @POST("socialevents")
    Call<SocialEventsPayload> createEvent(@Body SocialEventsPayload payload);

    /**
     * The id goes in the query string rather than the path; for example, id "42" gives PUT
     * socialevents?id=42.
     */
    @PUT("socialevents")
    Call<SocialEventResponeBeen> updateEvent(@Query("id") String id , @Body SocialEventsPayload payload);

    @POST("socialevents/popular")
    Call<List<SocialEventResponeBeen>> getPopularEvents(@Body RequestPopularEventsBeen payload);

    /**
     * Generic key/value search; SocialEventClient passes _id as the key to look up a single event.
     */
    @GET("socialevents")
    Call<SocialEventsResponse> searchEvents(@Query("searchKey") String searchKey, @Query("searchValue") String searchValue);

    @DELETE("socialevents")
    Call<Object> deleteEvent(@Query("id") String id);

    /**
     * Same path and key/value pair as searchEvents, with an added eventStatus parameter.
     */
    @GET("socialevents")
    Call<SocialEventsResponse> searchEventsByStatus(@Query("searchKey") String searchKey, @Query("searchValue") String userId,
                                      @Query("eventStatus") String status);

    /**
     * Retrofit replaces {id} with the id argument, URL-encoded.
     */
    @GET("socialevents/{id}")
    Call<IdValue> getEventById(@Path("id") String id, @Query("userId") String userId);

    @GET("eventparticipant")
    Call<SocialEventsResponse> getParticipantEvents(@Query("filter") String filter,
                                                    @Query("userId") String userId,
                                                    @Query("eventStatus") String status);

    @POST("eventparticipant")
    Call<EventIdHolder> addParticipant(@Body EventResponseHandler eventResponseHandler);

    /**
     * The boolean is sent in its text form, so true becomes user=true.
     */
    @GET("eventparticipant/{id}")
    Call<List<ResponseParticipantsBeen>> getParticipants(@Path("id") String id, @Query("user") boolean user);

    @POST("eventparticipant/invite")
    Call<List<ResponseParticipantsBeen>> inviteParticipant(@Body InviteRequestBeen inviteRequestBeen);


    /**
     * Numbers are sent in their string form; for example, lat 52.5 gives lat=52.5. The lon
     * argument is named long in the URL. A null filter, lang or userId is left out of the URL,
     * because Retrofit skips null query values.
     */
    @GET("socialevents")
    Call<SocialEventsResponse> getNearbyEvents(@Query("nearBy") boolean nearBy,
                                               @Query("lat") double lat,
                                               @Query("long") double lon,
                                               @Query("distance") double distance,
                                               @Query("filter") String filter,
                                               @Query("eventStatus") String status,
                                               @Query("language") String lang,
                                               @Query("userId") String userId);




}
