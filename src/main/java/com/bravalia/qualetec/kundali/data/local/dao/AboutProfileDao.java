package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.models.AboutProfileLocal;

import kotlin.coroutines.c;
import kotlin.u;

public interface AboutProfileDao {

    Object insert(AboutProfileLocal aboutProfileLocal, c<? super u> continuation);

    Object getAboutProfile(int profileId, String language, c<? super AboutProfileLocal> continuation);

    /**
     * Deletes this profile's rows in every language; a lookup needs both id and language.
     */
    Object deleteABoutProfile(int profileId, c<? super u> continuation);
}
