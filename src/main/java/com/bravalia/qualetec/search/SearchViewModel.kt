/*
 * Holds user and event search results as LiveData for views to observe. Each search method starts
 * a request through SearchApi2 and returns the same long-lived LiveData at once. The value is
 * filled in later, when the callback runs. A failed search only shows a short toast and leaves the
 * last value in place.
 */
package com.bravalia.qualetec.search

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.CalendarApplication
import com.bravalia.qualetec.search.data.Events
import com.bravalia.qualetec.search.data.UserResponse

class SearchViewModel(application: Application) : AndroidViewModel(application) {
    val users: MutableLiveData<ArrayList<UserResponse>> = MutableLiveData<ArrayList<UserResponse>>()
    val events: MutableLiveData<ArrayList<Events>> = MutableLiveData<ArrayList<Events>>()

    fun searchUsers(context: Context?, name: String): LiveData<ArrayList<UserResponse>> {
        SearchApi2.fetchUsers(object : UserSearchCallback {
            override fun onUsersFound(response: ArrayList<UserResponse>) {
                // setValue must run on the main thread, so this relies on the Retrofit callback
                // being delivered there.
                users.value = response
            }

            override fun onError(e: Throwable?) {
                // The application instance is used as the toast context, so no activity reference
                // is needed inside the callback.
                Toast.makeText(CalendarApplication.getInstance(), "No user's found", Toast.LENGTH_SHORT).show()
            }

        }, name)

        // The same object is returned on every call, so observers added after an earlier search
        // keep receiving later results.
        return users
    }


    fun searchEvents(eventName: String): LiveData<ArrayList<Events>>{
        SearchApi2.fetchEvents(object : EventSearchCallback {
            override fun onEventsFound(response: ArrayList<Events>) {
                events.value = response
            }

            override fun onError(e: Throwable?) {
                Toast.makeText(CalendarApplication.getInstance(), "No event's found", Toast.LENGTH_SHORT).show()
            }

        }, eventName)

        return events
    }
}
