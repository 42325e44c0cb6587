/*
 * Receives a contest's loaded participants; it has no failure path.
 */
package com.app.contest;

import java.util.List;

public interface ParticipantsCallback {
    void onParticipantsLoaded(List<ParticipantsBeen> participantsBeen);
}
