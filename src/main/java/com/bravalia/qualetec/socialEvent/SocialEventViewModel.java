/*
 * ViewModel for creating and editing events that delegates to the SocialEventManager singleton.
 * Create and update go through it with callbacks, getStatusMap exposes its shared paramsLiveData,
 * and the current event is read and written there. onCleared replaces paramsLiveData with a fresh
 * instance, so the next screen that calls getStatusMap starts from an empty LiveData.
 */
package com.bravalia.qualetec.socialEvent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dana.socialevent.beens.SocialEventsPayload;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.bravalia.qualetec.SocialEventManager;
import com.torletor.api.SocialEventClient;

import java.util.HashMap;

public class SocialEventViewModel extends ViewModel {
    public void createEvent(SocialEventClient.SaveCallback saveCallback, SocialEventsPayload event) {
        SocialEventManager.getInstance().submitSocialEvent(saveCallback, event);
    }

    /**
     * Returns the field as it is at call time. After onCleared, or the participants screen's
     * onDestroy, swaps it, a reference returned earlier still points to the old instance.
     */
    public MutableLiveData<HashMap<String, String>> getStatusMap() {
        return SocialEventManager.getInstance().paramsLiveData;
    }

    public SocialEventResponeBeen getEvent() {
        return SocialEventManager.getInstance().getSocialEvent();
    }

    public void setEvent(SocialEventResponeBeen event) {
        SocialEventManager.getInstance().setSocialEvent(event);
    }

    /**
     * The event id selects which event to update, and the payload carries the new values.
     */
    public void updateEvent(String eventId, SocialEventClient.EventUpdateCallback eventUpdateCallback, SocialEventsPayload event) {
        SocialEventManager.getInstance().updateSocialEvent(eventId,eventUpdateCallback,event);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        SocialEventManager.getInstance().paramsLiveData = new MutableLiveData<>();
    }
}
