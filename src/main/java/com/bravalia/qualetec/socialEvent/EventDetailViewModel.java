/*
 * Thin ViewModel that forwards event lookup, attendance update and delete calls to the
 * SocialEventClient singleton, passing the application instance as context. It reads and writes
 * the current event in the SocialEventManager singleton, where SocialEventViewModel reads and
 * writes it too. Results arrive only through the supplied callbacks.
 */
package com.bravalia.qualetec.socialEvent;

import androidx.lifecycle.ViewModel;

import com.CalendarApplication;
import com.dana.socialevent.beens.socialEventResponse.EventResponseHandler;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.bravalia.qualetec.SocialEventManager;
import com.torletor.api.SocialEventClient;

public class EventDetailViewModel extends ViewModel {

    public void fetchEventById(String eventId, SocialEventClient.EventsCallback callback) {
        // The event id is passed to searchEvents as its search argument. EventDetailActivity then
        // uses only the first result.
        SocialEventClient.getInstance().searchEvents(callback,eventId, CalendarApplication.getInstance());
    }

    public void updateAttendingStatus(EventResponseHandler event, SocialEventClient.ParticipantUpdateCallback eventUpdateCallback) {
        SocialEventClient.getInstance().addParticipant(event, eventUpdateCallback, CalendarApplication.getInstance());
    }

    public SocialEventResponeBeen getEvent() {
        return SocialEventManager.getInstance().getSocialEvent();
    }

    public void setEvent(SocialEventResponeBeen event) {
        SocialEventManager.getInstance().setSocialEvent(event);
    }

    public void fetchAttendingStatus(String eventId,String userId, SocialEventClient.AttendingStatusCallback callback) {
        SocialEventClient.getInstance().getAttendingStatus(eventId,userId,callback, CalendarApplication.getInstance());
    }

    public void deleteEvent(String eventId, SocialEventClient.DeleteCallback callback) {
        SocialEventClient.getInstance().deleteEvent(eventId,callback, CalendarApplication.getInstance());
    }

}
