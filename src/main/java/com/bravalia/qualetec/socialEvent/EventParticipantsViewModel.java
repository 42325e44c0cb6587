/*
 * Forwards participant lookups for one event to the SocialEventClient singleton; the list arrives
 * only through the callback.
 */
package com.bravalia.qualetec.socialEvent;

import androidx.lifecycle.ViewModel;

import com.CalendarApplication;
import com.torletor.api.SocialEventClient;

public class EventParticipantsViewModel extends ViewModel {

    public void fetchParticipants(String eventId, SocialEventClient.ParticipantsCallback participantsCallback) {
        SocialEventClient.getInstance().getParticipants(eventId,participantsCallback, CalendarApplication.getInstance());
    }

}
