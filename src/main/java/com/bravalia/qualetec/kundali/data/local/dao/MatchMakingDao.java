/*
 * Declares suspend-style methods to save a match-making record, fetch one by a String profile id,
 * and delete by an int identifier.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.models.MatchMakingLocal;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface MatchMakingDao {
    Object deleteMatchMaking(int uniId, Continuation<? super Unit> continuation);

    Object insert(MatchMakingLocal matchMaking, Continuation<? super Unit> continuation);

    Object getMatchMaking(String profileId, Continuation<? super MatchMakingLocal> continuation);
}
