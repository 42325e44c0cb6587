/*
 * Declares suspend-style operations, as Java methods taking a Continuation, to save about-profile
 * records, look one up by profile id and language, and delete by profile id.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.models.AboutProfileLocal;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface AboutProfileDao {

    Object insert(AboutProfileLocal aboutProfileLocal, Continuation<? super Unit> continuation);

    Object getAboutProfile(int profileId, String language, Continuation<? super AboutProfileLocal> continuation);

    Object deleteABoutProfile(int profileId, Continuation<? super Unit> continuation);
}
