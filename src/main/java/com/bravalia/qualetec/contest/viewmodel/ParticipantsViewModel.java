/*
 * Offers two ways to load a contest's participants from the shared ContestRepository: one
 * publishes the list through the participants LiveData, the other passes the request, with a user
 * action, to a caller-supplied RefreshCallback.
 */
package com.bravalia.qualetec.contest.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.CalendarApplication;
import com.app.contest.ParticipantsBeen;
import com.app.contest.ParticipantsCallback;
import com.app.contest.RefreshCallback;
import com.app.contest.repository.ContestRepository;

import java.util.List;

public class ParticipantsViewModel extends ViewModel {
    public MutableLiveData<List<ParticipantsBeen>> participants = new MutableLiveData<>();

    /**
     * Nothing here touches participants; any result reaches only the given callback, so observers
     * of the LiveData see no change from this call.
     */
    public void fetchParticipantsWithCallback(final String contestId, String userAction, RefreshCallback callback) {

        ContestRepository.getInstance().fetchParticipants(contestId, userAction, "", "", "com.panchang.malayalamcalender", callback, CalendarApplication.getInstance());
    }

    public void fetchParticipants(final String contestId) {
        ContestRepository.getInstance().getParticipants(
                contestId,
                "",
                "",
                "com.panchang.malayalamcalender",
                new ParticipantsCallback() {
                    @Override
                    public void onParticipantsLoaded(List<ParticipantsBeen> participantsBeen) {
                        // setValue requires the main thread, so this callback must arrive there.
                        participants.setValue(participantsBeen);
                    }
                },
                CalendarApplication.getInstance());

    }

}
