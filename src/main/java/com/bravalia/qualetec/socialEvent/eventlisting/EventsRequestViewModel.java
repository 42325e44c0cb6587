/*
 * Forwards nearby and popular event requests to the SocialEventClient singleton along with the
 * application instance, and records a chosen event in SocialEventManager. Results reach the caller
 * only through the given callback.
 */
package com.bravalia.qualetec.socialEvent.eventlisting;

import androidx.lifecycle.ViewModel;

import com.CalendarApplication;
import com.dana.socialevent.beens.RequestPopularEventsBeen;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.Utilis.Utils;
import com.torletor.api.SocialEventClient;

public class EventsRequestViewModel extends ViewModel  {

    public void fetchSocialEvents(SocialEventClient.EventsCallback callback, boolean isRefresh, double latitude, double longitude, double distance, String userId, String time, String city) {
        // The language sent to the server comes from Utils.getLanguageForServer(0), not from a
        // parameter.
        SocialEventClient.getInstance().fetchNearbyEvents(callback,isRefresh,latitude,longitude,distance,userId, Utils.getLanguageForServer(0), CalendarApplication.getInstance(),city);
    }
    public void fetchPopularEvents(SocialEventClient.EventsCallback callback, boolean isRefresh, RequestPopularEventsBeen requestPopularEventsBeen) {
        SocialEventClient.getInstance().fetchPopularEvents(callback,requestPopularEventsBeen, CalendarApplication.getInstance());
    }
    public void saveSelectedEvent(SocialEventResponeBeen socialEventResponeBeen) {
        SocialEventManager.getInstance().setSocialEvent(socialEventResponeBeen);
    }
}
