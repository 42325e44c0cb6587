/*
 * Keeps no state and forwards the listing screen's two queries, the user's own events and events
 * filtered by type, to the SocialEventClient singleton with the application instance; results
 * arrive only through the caller's callback.
 */
package com.bravalia.qualetec.socialEvent.eventlisting;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.CalendarApplication;
import com.torletor.api.SocialEventClient;

public class EventsViewModel extends ViewModel  {

    @Override
    protected void onCleared() {
        super.onCleared();
        Log.e("onCleared", "onCleared");
    }

    public void loadMyEvents(String tag, String value, SocialEventClient.EventsCallback callback) {
        SocialEventClient.getInstance().fetchUserEvents(callback,tag,value,null, CalendarApplication.getInstance());
    }

    public void loadEventsByType(String type, String value, SocialEventClient.EventsCallback callback) {
        SocialEventClient.getInstance().fetchFilteredEvents(callback,type,value, CalendarApplication.getInstance());
    }
}
