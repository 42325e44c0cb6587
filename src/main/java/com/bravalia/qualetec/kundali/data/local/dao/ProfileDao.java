package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.models.Profile;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ProfileDao {
    /**
     * The profile whose isSelected flag is 1, or null when none is selected.
     */
    Object getSelectedProfile(Continuation<? super Profile> continuation);

    Object getAllProfiles(Continuation<? super List<Profile>> continuation);

    /**
     * Profiles whose name contains the given text.
     */
    Object getAllProfilesonName(String name, Continuation<? super List<Profile>> continuation);

    Object getProfile(int id, Continuation<? super Profile> continuation);

    Object insert(Profile profile, Continuation<? super Unit> continuation);

    Object update(Profile profile, Continuation<? super Unit> continuation);

    Object delete(Profile profile, Continuation<? super Unit> continuation);

    /**
     * Clears the selected flag of every profile except the one with this id.
     */
    Object unSelectProfile(int id, Continuation<? super Unit> continuation);
}
