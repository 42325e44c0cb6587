/*
 * Turns each social-event and participant operation into an asynchronous Retrofit call and reports
 * the outcome through a small callback interface per operation. Each public method follows the
 * same order: it builds a service proxy from ApiClient, creates the Call, logs its URL, and
 * enqueues it. It then maps onResponse and onFailure onto the caller's interface. The five
 * event-list fetches share one stricter rule: only a response that carries a non-empty list counts
 * as success, and every other outcome becomes onFailure. The single shared object holds no
 * per-request state, so calls can overlap freely.
 */
package com.torletor.api;

import android.content.Context;
import android.util.Log;

import com.dana.socialevent.beens.EventIdHolder;
import com.dana.socialevent.beens.IdValue;
import com.dana.socialevent.beens.InviteRequestBeen;
import com.dana.socialevent.beens.RequestPopularEventsBeen;
import com.dana.socialevent.beens.ResponseParticipantsBeen;
import com.dana.socialevent.beens.SocialCategory;
import com.dana.socialevent.beens.SocialEventsPayload;
import com.dana.socialevent.beens.socialEventResponse.EventResponseHandler;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.dana.socialevent.beens.socialEventResponse.SocialEventsResponse;
import com.torletor.api.network.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialEventClient {

    /**
     * Shared instance, created lazily by getInstance; the class keeps no other fields, so every
     * caller works through this same object.
     */
    private static SocialEventClient instance = null;
    /**
     * Monitor held while getInstance creates the instance.
     */
    private static final Object lock = new Object();

    /**
     * Creates the client on the first call, while instance is still null, and returns that same
     * object on every later call.
     */
    public static SocialEventClient getInstance() {
        if (instance == null) {
            synchronized (lock) {
                instance = new SocialEventClient();
            }
        }
        return instance;
    }


    /**
     * Posts the invite to eventparticipant/invite and passes the returned participant list to
     * onSuccess. Retrofit calls onResponse for any HTTP status and leaves body() null on a non-2xx
     * reply, so onSuccess can receive null. onFailure fires only when no response arrives. With a
     * null callback, both outcomes are dropped.
     */
    public void inviteParticipant(InviteRequestBeen inviteRequestBeen, final
    InviteCallback callback, Context context) {

        Log.d("invieobj", inviteRequestBeen.toString());
        // The service proxy is built anew on each call; every method in this class repeats this
        // build, call, log and enqueue sequence.
        Call<List<ResponseParticipantsBeen>> call = ApiClient.getApiService("", "",
                context)
                .create(SocialEventService.class).inviteParticipant(inviteRequestBeen);

        // request() builds the request without sending it, so the URL can be logged before enqueue
        // starts the network call.
        Log.d("fechPlaylist", "url : " + call.request().url());

        // enqueue runs the call in the background; this method returns before either callback
        // method fires.
        call.enqueue(new Callback<List<ResponseParticipantsBeen>>() {
            @Override
            public void onResponse(Call<List<ResponseParticipantsBeen>> call, Response<List<ResponseParticipantsBeen>> response) {

                if (callback != null) {

                    // The logging loop needs the null guard because a non-2xx reply has no body;
                    // the callback still receives that null.
                    if (response.body() != null) {
                        for(ResponseParticipantsBeen data : response.body()){

                            Log.e("datainresponse",data.toString());

                        }
                    }

                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ResponseParticipantsBeen>> call, Throwable t) {

                if (callback != null) {

                    callback.onFailure();
                }
            }
        });
    }


    /**
     * Posts the payload to socialevents. Any HTTP response, error statuses included, is reported
     * as onSuccess with no data; only a call that gets no response reaches onFailure. callback
     * must not be null, since neither branch checks it.
     */
    public void createEvent(SocialEventsPayload socialEventsPayload, final SaveCallback
            callback, Context context) {
        Call<SocialEventsPayload> call = ApiClient.getApiService("", "",
                context)
                .create(SocialEventService.class).createEvent(socialEventsPayload);

        Log.d("fechPlaylist", "url : " + call.request().url());

        call.enqueue(new Callback<SocialEventsPayload>() {
            @Override
            public void onResponse(Call<SocialEventsPayload> call, Response<SocialEventsPayload> response) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(Call<SocialEventsPayload> call, Throwable t) {
                callback.onFailure();
            }
        });

    }

    /**
     * Sends DELETE socialevents with the id as a query parameter. As in createEvent, any HTTP
     * status counts as success and the Object body is ignored. callback must not be null.
     */
    public void deleteEvent(String id, final DeleteCallback
            callback, Context context) {
        Call<Object> call = ApiClient.getApiService("", "",
                context)
                .create(SocialEventService.class).deleteEvent(id);

        Log.d("fechPlaylist", "url : " + call.request().url());

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                callback.onFailure();
            }
        });

    }

    /**
     * Fetches categories for lang through CategoryService; for example, lang "en" produces the
     * query language=en. The list goes to onSuccess, or null on a non-2xx reply.
     * CategoriesCallback declares no failure method.
     */
    public void fetchCategories(final CategoriesCallback callback, String lang, Context context) {
        Call<List<SocialCategory>> call = ApiClient.getApiService("", "",
                context)
                .create(CategoryService.class).getCategories(lang);
        Log.d("fechPlaylist", "url : " + call.request().url());

        call.enqueue(new Callback<List<SocialCategory>>() {
            @Override
            public void onResponse(Call<List<SocialCategory>> call, Response<List<SocialCategory>> response) {

                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<SocialCategory>> call, Throwable t) {

            }
        });

    }

    /**
     * Posts the request body to socialevents/popular and reports only a non-empty list as success.
     * Three cases, traced: a body of [a, b] sends both events to onSuccess; an empty list skips
     * the else log and falls through to onFailure; a null body (any non-2xx status) logs "succes
     * null" and then calls onFailure.
     */
    public void fetchPopularEvents(final EventsCallback callback, RequestPopularEventsBeen
            requestPopularEventsBeen, Context context) {
        Call<List<SocialEventResponeBeen>> call = ApiClient.getApiService("", "",
                context)
                .create(SocialEventService.class).getPopularEvents(requestPopularEventsBeen);
        Log.d("fechSocialEventsp", "url : " + call.request().url());

        call.enqueue(new Callback<List<SocialEventResponeBeen>>() {
            @Override
            public void onResponse(Call<List<SocialEventResponeBeen>> call, Response<List<SocialEventResponeBeen>> response) {

                Log.e("fechSocialEventsp", "succes ");
                Log.e("fechSocialEventsp", "succes " + response.toString());
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        if (callback != null) {
                            Log.e("fechSocialEventsp", response.body().get(0).toString());
                            callback.onSuccess(response.body());
                        }
                        // This return prevents the fall-through to onFailure once the non-empty
                        // list has been handled.
                        return;
                    }
                }
                else {
                    Log.e("fechSocialEventsp", "succes null ");
                }

                // Reached both for a null body and for an empty list.
                callback.onFailure();
            }

            @Override
            public void onFailure(Call<List<SocialEventResponeBeen>> call, Throwable t) {
                Log.e("fechSocialEvents", "fail ");
                Log.e("fechSocialEvents", "fail " + t.getLocalizedMessage());
                callback.onFailure();
            }
        });
    }

    /**
     * Looks up events by id through GET socialevents, sending searchKey=_id and searchValue=id;
     * for example, id "42" gives searchKey=_id&searchValue=42. The event list sits two levels down
     * in the response wrapper, at getData().getData().
     */
    public void searchEvents(final EventsCallback callback, String id, Context context) {
        Call<SocialEventsResponse> call = ApiClient.getApiService("", "",
                context)
                .create(SocialEventService.class).searchEvents("_id", id);
        Log.d("fechSocialEvents", "url : " + call.request().url());
        call.enqueue(new Callback<SocialEventsResponse>() {
            @Override
            public void onResponse(Call<SocialEventsResponse> call, Response<SocialEventsResponse> response) {
                Log.e("fechSocialEvents", "succes ");
                Log.e("fechSocialEvents", "succes " + response.toString());
                // The status is logged only when a body exists, because a non-2xx reply has none.
                if (response.body() != null) {
                    Log.e("fechSocialEvents", "succes " + response.body().getStatus());
                }
                // A body whose inner list is null takes the else branch. A body with an empty list
                // skips the else branch. Both cases end at onFailure below. getData() is
                // dereferenced without a check, so the wrapper's data object is assumed present
                // whenever a body is.
                if (response.body() != null && response.body().getData().getData() != null) {
                    if (response.body().getData().getData().size() > 0) {
                        if (callback != null) {
                            Log.e("fechSocialEvents", response.body().getData().getData().get(0).toString());
                            callback.onSuccess(response.body().getData().getData());
                        }
                        return;
                    }
                } else {
                    Log.e("fechSocialEvents", "succes null ");
                }
                callback.onFailure();
            }

            @Override
            public void onFailure(Call<SocialEventsResponse> call, Throwable t) {
                Log.e("fechSocialEvents", "fail ");
                Log.e("fechSocialEvents", "fail " + t.getLocalizedMessage());
                callback.onFailure();
            }
        });
    }

    /**
     * Queries GET socialevents with searchKey=id, searchValue=userId and eventStatus=APPROVED. It
     * then applies the same rule as searchEvents: only a non-empty nested list reaches onSuccess.
     */
    public void fetchUserEvents(final EventsCallback callback, String id, String userId, String status, Context context) {
        Call<SocialEventsResponse> call = ApiClient.getApiService("", "",
                context)
                .create(SocialEventService.class).searchEventsByStatus(id, userId, "APPROVED");
        Log.d("fechSocialEvents", "url : " + call.request().url());
        call.enqueue(new Callback<SocialEventsResponse>() {
            @Override
            public void onResponse(Call<SocialEventsResponse> call, Response<SocialEventsResponse> response) {
                Log.e("fechSocialEvents", "succes ");
                Log.e("fechSocialEvents", "succes " + response.toString());
                if (response.body() != null) {
                    Log.e("fechSocialEvents", "succes " + response.body().getStatus());
                }
                if (response.body() != null && response.body().getData().getData() != null) {
                    if (response.body().getData().getData().size() > 0) {
                        if (callback != null) {
                            Log.e("fechSocialEvents", response.body().getData().getData().get(0).toString());
                            callback.onSuccess(response.body().getData().getData());
                        }
                        return;
                    }
                } else {
                    Log.e("fechSocialEvents", "succes null ");
                }
                callback.onFailure();
            }

            @Override
            public void onFailure(Call<SocialEventsResponse> call, Throwable t) {
                Log.e("fechSocialEvents", "fail ");
                Log.e("fechSocialEvents", "fail " + t.getLocalizedMessage());
                callback.onFailure();
            }
        });
    }

    /**
     * Requests events around lat/lng within distance through GET socialevents, with eventStatus
     * always APPROVED; lng is sent as the query parameter long. The arguments are matched to the
     * service method by position, so swapping lat and lng would query a different place with no
     * error.
     */
    public void fetchNearbyEvents(final EventsCallback callback, boolean nearBy, double lat, double
            lng, double distance,
                                  String filter, String lang, Context context, String userId) {
        Call<SocialEventsResponse> call = ApiClient.getApiService("", "",
                context)
                .create(SocialEventService.class).getNearbyEvents(nearBy, lat, lng,
                        distance, filter, "APPROVED", lang, userId);



        Log.d("fechSocialEvents", "url : " + call.request().url());
        call.enqueue(new Callback<SocialEventsResponse>() {
            @Override
            public void onResponse(Call<SocialEventsResponse> call, Response<SocialEventsResponse> response) {
                Log.e("fechSocialEvents", "succes ");
                Log.e("fechSocialEvents", "succes " + response.toString());
                // A 400 reply is logged on its own and goes straight to onFailure. Other non-2xx
                // codes, such as 500, pass this check but have a null body, so they take the else
                // log and also end at onFailure. Only a 2xx reply with at least one event reaches
                // onSuccess.
                if (response.code() != 400) {

                    if (response.body() != null && response.body().getData().getData() != null) {
                        if (response.body().getData().getData().size() > 0) {
                            if (callback != null) {
                                Log.e("fechSocialEvents", response.body().getData().getData().get(0).toString());
                                callback.onSuccess(response.body().getData().getData());
                            }
                            return;
                        }
                    } else {
                        Log.e("fechSocialEvents", "succes null ");
                    }
                } else
                    Log.e("fechSocialEvents", "400 code ");


                callback.onFailure();
            }

            @Override
            public void onFailure(Call<SocialEventsResponse> call, Throwable t) {
                Log.e("fechSocialEvents", "fail ");
                Log.e("fechSocialEvents", "fail " + t.getLocalizedMessage());
                callback.onFailure();
            }
        });
    }

    /**
     * Fetches socialevents/{id} with the userId query parameter and hands the IdValue body to
     * onSuccess. That body is null on a non-2xx status, so attendingStatus can arrive as null.
     */
    public void getAttendingStatus(String id, String userId, final AttendingStatusCallback
            callback, Context context) {
        Call<IdValue> call = ApiClient.getApiService("", "",
                context)
                .create(SocialEventService.class).getEventById(id, userId);
        Log.d("AttendingStatus", "url : " + call.request().url());

        call.enqueue(new Callback<IdValue>() {
            @Override
            public void onResponse(Call<IdValue> call, Response<IdValue> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<IdValue> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Fetches eventparticipant/{id} with user=true. The participant list goes to onSuccess, or
     * null on a non-2xx status. Only calls that get no response are logged and sent to onFailure.
     */
    public void getParticipants(String id, final ParticipantsCallback callback, Context
            context) {
        Call<List<ResponseParticipantsBeen>> call = ApiClient.getApiService("", "",
                context)
                .create(SocialEventService.class).getParticipants(id, true);
        Log.d("AttendingStatus", "url : " + call.request().url());

        call.enqueue(new Callback<List<ResponseParticipantsBeen>>() {
            @Override
            public void onResponse(Call<List<ResponseParticipantsBeen>> call, Response<List<ResponseParticipantsBeen>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ResponseParticipantsBeen>> call, Throwable t) {

                Log.e("getParticipantByEventId", "" + t.getLocalizedMessage());

                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Lists events from GET eventparticipant using the given filter and userId, with eventStatus
     * fixed to APPROVED. Success requires a 2xx body whose nested list holds at least one event;
     * every other outcome goes to onFailure.
     */
    public void fetchFilteredEvents(final EventsCallback callback, String filter, String userId,
                                    Context context) {
        Call<SocialEventsResponse> call = ApiClient.getApiService("", "",
                context)
                .create(SocialEventService.class).getParticipantEvents(filter, userId, "APPROVED");
        Log.d("fechSocialEvents", "url : " + call.request().url());
        call.enqueue(new Callback<SocialEventsResponse>() {
            @Override
            public void onResponse(Call<SocialEventsResponse> call, Response<SocialEventsResponse> response) {
                Log.e("fechSocialEvents", "succes ");
                Log.e("fechSocialEvents", "succes " + response.toString());
                if (response.body() != null) {
                    Log.e("fechSocialEvents", "succes " + response.body().getStatus());
                }
                if (response.body() != null && response.body().getData().getData() != null) {
                    if (response.body().getData().getData().size() > 0) {
                        if (callback != null) {
                            Log.e("fechSocialEvents", response.body().getData().getData().get(0).toString());
                            callback.onSuccess(response.body().getData().getData());
                        }
                        return;
                    }
                } else {
                    Log.e("fechSocialEvents", "succes null ");
                }
                callback.onFailure();
            }

            @Override
            public void onFailure(Call<SocialEventsResponse> call, Throwable t) {
                Log.e("fechSocialEvents", "fail ");
                Log.e("fechSocialEvents", "fail " + t.getLocalizedMessage());
                callback.onFailure();
            }
        });
    }

    /**
     * Posts the handler object to eventparticipant and forwards the EventIdHolder reply to
     * onSuccess; the reply is null on a non-2xx status.
     */
    public void addParticipant(EventResponseHandler eventResponseHandler, final
    ParticipantUpdateCallback callback, Context context) {
        Call<EventIdHolder> call = ApiClient.getApiService("", "",
                context)
                .create(SocialEventService.class).addParticipant(eventResponseHandler);
        Log.d("AttendingStatus", "url : " + call.request().url());

        call.enqueue(new Callback<EventIdHolder>() {
            @Override
            public void onResponse(Call<EventIdHolder> call, Response<EventIdHolder> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<EventIdHolder> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Sends PUT socialevents with id as a query parameter and the payload as the body. The updated
     * event goes to onSuccess, or null on a non-2xx status.
     */
    public void updateEvent(String id, SocialEventsPayload socialEventsPayload,final
    EventUpdateCallback callback, Context context) {
        Call<SocialEventResponeBeen> call = ApiClient.getApiService("", "",
                context)
                .create(SocialEventService.class).updateEvent(id, socialEventsPayload);

        Log.d("fechPlaylist", "url : " + call.request().url());

        call.enqueue(new Callback<SocialEventResponeBeen>() {
            @Override
            public void onResponse(Call<SocialEventResponeBeen> call, Response<SocialEventResponeBeen> response) {

             if(callback != null){
                 callback.onSuccess(response.body());
             }
            }

            @Override
            public void onFailure(Call<SocialEventResponeBeen> call, Throwable t) {
                if(callback != null){
                    callback.onFailure();}
            }
        });
    }

    /**
     * Shared by the five event-list fetches. onSuccess is called only with a non-empty list; every
     * empty, null or error outcome is mapped to onFailure.
     */
    public interface EventsCallback {
        void onSuccess(List<SocialEventResponeBeen> socialEventResponeBeen);

        void onFailure();
    }

    /**
     * Used by deleteEvent; it carries no data because the reply body is ignored.
     */
    public interface DeleteCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * Used by fetchCategories; there is no failure method, and the list passed to onSuccess may be
     * null on a non-2xx reply.
     */
    public interface CategoriesCallback {
        void onSuccess(List<SocialCategory> categories);
    }

    /**
     * Receives the reply from addParticipant; data may be null when the server answers with an
     * error status.
     */
    public interface ParticipantUpdateCallback {
        void onSuccess(EventIdHolder data);
        void onFailure();
    }

    /**
     * Receives the reply from updateEvent; data may be null when the server answers with an error
     * status.
     */
    public interface EventUpdateCallback {
        void onSuccess(SocialEventResponeBeen data);
        void onFailure();
    }

    /**
     * Receives the reply from getAttendingStatus; attendingStatus may be null on an error status.
     */
    public interface AttendingStatusCallback {
        void onSuccess(IdValue attendingStatus);

        void onFailure();
    }

    /**
     * getParticipants calls exactly one of these two methods per request, whichever order they are
     * declared in.
     */
    public interface ParticipantsCallback {
        void onFailure();

        void onSuccess(List<ResponseParticipantsBeen> body);
    }



    /**
     * Used by createEvent. onSuccess fires for any HTTP response, so it confirms that the server
     * replied, not that the event was accepted.
     */
    public interface SaveCallback {
        void onFailure();
        void onSuccess();
    }

    /**
     * Used by inviteParticipant; body may be null when the server answers with an error status.
     */
    public interface InviteCallback{

        void  onSuccess(List<ResponseParticipantsBeen> body);
        void  onFailure();

    }
}
