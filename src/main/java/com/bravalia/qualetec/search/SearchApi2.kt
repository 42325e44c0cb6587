/*
 * Runs event and user searches as asynchronous Retrofit calls and passes each outcome to a
 * listener. Each fetch method builds a SearchApi service from RetrofitClient, creates a call with
 * the query text and the server language value, and enqueues it with a matching callback class.
 * Those callbacks send a successful, non-null body to the found method and everything else to
 * onError. Nothing is stored between calls, so each search is independent.
 */
package com.bravalia.qualetec.search

import android.util.Log
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.search.data.Events
import com.bravalia.qualetec.search.data.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class SearchApi2 {
    companion object SearchApiCompanion {
        public fun fetchEvents(listener: EventSearchCallback, eventName: String) {
            val api =
                RetrofitClient.getService()?.create(
                    SearchApi::class.java
                )
            // 0 selects the default language
            val call: Call<ArrayList<Events>>? =
                api?.findEvents(eventName, Utils.getLanguageForServer(0))

            // If RetrofitClient.getService() returns null, api and call are null and the !! throws
            // here before any request is queued.
            call!!.enqueue(EventsCallback(listener))
        }

        public fun fetchUsers(listener: UserSearchCallback, name: String) {
            val api =
                RetrofitClient.getService()?.create(
                    SearchApi::class.java
                )
            // 0 selects the default language
            val call: Call<ArrayList<UserResponse>>? =
                api?.findUsers(name, Utils.getLanguageForServer(0))

            call!!.enqueue(UsersCallback(listener))
        }

        class EventsCallback(private val listener: EventSearchCallback) : Callback<ArrayList<Events>> {
            /**
             * The listener is told first, then the throwable is logged; this path covers failures
             * where no HTTP response arrived at all.
             */
            override fun onFailure(call: Call<ArrayList<Events>>, t: Throwable) {
                listener.onError(t)
                Log.d("Failure", "$t")
            }

            /**
             * A non-2xx status or a null body goes to onError.
             */
            override fun onResponse(call: Call<ArrayList<Events>>, response: Response<ArrayList<Events>>) {
                if (response.isSuccessful && response.body() != null) {
                    listener.onEventsFound(response.body()!!)
                } else {
                    // The message carries only the status code, so a 404 reaches the listener as
                    // an Exception with message "HTTP 404".
                    listener.onError(Exception("HTTP ${response.code()}"))
                }
            }
        }

        /**
         * Same routing as EventsCallback, but for user lists: network failures and unsuccessful or
         * empty-body responses go to onError, and a non-null body goes to onUsersFound.
         */
        class UsersCallback(private val listener: UserSearchCallback) :
            Callback<ArrayList<UserResponse>> {
            override fun onFailure(call: Call<ArrayList<UserResponse>>, t: Throwable) {
                listener.onError(t)
                Log.d("Failure", "$t")
            }

            override fun onResponse(
                call: Call<ArrayList<UserResponse>>,
                response: Response<ArrayList<UserResponse>>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    listener.onUsersFound(response.body()!!)
                } else {
                    listener.onError(Exception("HTTP ${response.code()}"))
                }
            }
        }
    }
}
