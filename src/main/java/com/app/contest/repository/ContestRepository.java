/*
 * Wraps the contest endpoints of ContestService behind one shared instance and reports Retrofit's
 * asynchronous results through the contest callbacks. Each call builds a fresh service from
 * ApiClient with the given context, enqueues the request and returns at once. The answer arrives
 * later on the callback, which Retrofit on Android delivers on the main thread.
 */
package com.app.contest.repository;

import android.content.Context;
import android.util.Log;

import com.app.contest.ContestBeen;
import com.app.contest.ContestCallback;
import com.app.contest.ParticipantsBeen;
import com.app.contest.ParticipantsCallback;
import com.app.contest.RefreshCallback;
import com.torletor.api.network.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads contests and their participants, and sends votes.
 */
public class ContestRepository {

    private static ContestRepository instance;

    /**
     * Creates the one instance lazily; synchronized so two first callers cannot each build their
     * own.
     */
    public static synchronized ContestRepository getInstance() {
        if (instance == null) {
            instance = new ContestRepository();
        }
        return instance;
    }

    /**
     * Builds a new ContestService proxy on every request; no service is kept between calls.
     */
    private ContestService service(Context context) {
        return ApiClient.getApiService("", "", context).create(ContestService.class);
    }

    /**
     * A failed call or an error status ends in onFailure; an empty list is a success.
     */
    public void getContests(String language, String status, String filter, String packageName,
                            final ContestCallback callback, Context context) {
        service(context).getContests(language, status, filter, packageName).enqueue(new Callback<List<ContestBeen>>() {
            @Override
            public void onResponse(Call<List<ContestBeen>> call, Response<List<ContestBeen>> response) {
                // A successful status with no body also counts as a failure here, so
                // onContestsLoaded never receives null.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onContestsLoaded(response.body());
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<List<ContestBeen>> call, Throwable t) {
                // Network and parsing errors land here; the cause is only logged, and the callback
                // learns nothing but that the load failed.
                Log.e("contests", "fail " + t.getLocalizedMessage());
                callback.onFailure();
            }
        });
    }

    /**
     * ParticipantsCallback has no failure method, so a failed load reports nothing.
     */
    public void getParticipants(String contestId, String userId, String filter, String packageName,
                                final ParticipantsCallback callback, Context context) {
        service(context).getParticipants(contestId, userId, filter, packageName).enqueue(new Callback<List<ParticipantsBeen>>() {
            @Override
            public void onResponse(Call<List<ParticipantsBeen>> call, Response<List<ParticipantsBeen>> response) {
                // Only the status is checked, so a successful response without a body hands null
                // to onParticipantsLoaded; an error status calls nothing.
                if (response.isSuccessful()) {
                    callback.onParticipantsLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ParticipantsBeen>> call, Throwable t) {
                Log.e("participants", "fail " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Votes (or takes back the vote) of userId for one participant, then asks the screen to
     * reload its participants.
     */
    public void fetchParticipants(String participantId, String userId, String filter, String extra, String packageName,
                                  final RefreshCallback callback, Context context) {
        service(context).vote(participantId, userId, packageName).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The refresh follows any answer from the server, error statuses included; only a
                // call that never got a response skips it, and a null callback is allowed.
                if (callback != null) {
                    callback.onRefresh();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e("vote", "fail " + t.getLocalizedMessage());
            }
        });
    }
}
