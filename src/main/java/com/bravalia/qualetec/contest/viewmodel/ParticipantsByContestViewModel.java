/*
 * Loads the participants of one contest from the shared ContestRepository and exposes them through
 * the participants LiveData for observers.
 */
package com.bravalia.qualetec.contest.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.CalendarApplication;
import com.app.contest.ParticipantsBeen;
import com.app.contest.ParticipantsCallback;
import com.app.contest.repository.ContestRepository;

import java.util.List;

public class ParticipantsByContestViewModel extends ViewModel {
    public MutableLiveData<List<ParticipantsBeen>> participants = new MutableLiveData<>();

    /**
     * Only onParticipantsLoaded writes to participants, so until it fires the LiveData keeps its
     * previous value, which is null on a fresh instance.
     */
    public void fetchParticipantsOf(final String contestId) {
        ContestRepository.getInstance().getParticipants(
                contestId,
                "",
                "",
                "com.panchang.malayalamcalender",
                new ParticipantsCallback() {
                    @Override
                    public void onParticipantsLoaded(List<ParticipantsBeen> participantsBeen) {
                        participants.setValue(participantsBeen);
                    }
                },
                CalendarApplication.getInstance());
    }
}
