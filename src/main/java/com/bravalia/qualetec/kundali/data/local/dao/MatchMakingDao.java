package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.models.MatchMakingLocal;

import kotlin.coroutines.c;
import kotlin.u;

public interface MatchMakingDao {
    /**
     * Deletes by int uniId, while the lookup takes a String profileId, so the two keys differ.
     */
    Object deleteMatchMaking(int uniId, c<? super u> continuation);

    Object insert(MatchMakingLocal matchMaking, c<? super u> continuation);

    Object getMatchMaking(String profileId, c<? super MatchMakingLocal> continuation);
}
