package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.models.HoroscopeDoshaLocal;

import kotlin.coroutines.c;
import kotlin.u;

public interface HoroscopeDoshaDao {
    Object insert(HoroscopeDoshaLocal horoscopeDosha, c<? super u> continuation);

    Object getHoroscopeDosha(int profileId, String language, c<? super HoroscopeDoshaLocal> continuation);

    /**
     * Removes this profile's dosha rows for every language, not just one.
     */
    Object deleteHoroscopeDosha(int profileId, c<? super u> continuation);
}
