/*
 * Declares the suspend calls that store, fetch and clear cached pooja suggestion rows.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.models.PoojaSuggestionsLocal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuggestionsDao {
    Object insert(PoojaSuggestionsLocal poojaSuggestionsLocal, Continuation<? super Unit> continuation);

    /**
     * Deletes this profile's suggestion rows in every language.
     */
    Object deletePoojaSuggensions(int profileId, Continuation<? super Unit> continuation);

    /**
     * The lookup matches both id and lang, since one profile may have a row per language.
     */
    Object getPoojaSuggensions(int id, String lang, Continuation<? super PoojaSuggestionsLocal> continuation);
}
