/*
 * Callback that receives the boy and girl profiles picked for comparison.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile;

import com.bravalia.qualetec.kundali.data.local.models.Profile;

public interface ProfileMatchListener {
    void compareProfiles(Profile boyProfile, Profile girlProfile);
}
