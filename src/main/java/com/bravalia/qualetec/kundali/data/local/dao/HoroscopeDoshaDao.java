/*
 * Declares suspend-style Java methods, each ending in a Continuation, to save a horoscope dosha
 * record, fetch one by profile id and language, and delete by profile id.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.models.HoroscopeDoshaLocal;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface HoroscopeDoshaDao {
    Object insert(HoroscopeDoshaLocal horoscopeDosha, Continuation<? super Unit> continuation);

    Object getHoroscopeDosha(int profileId, String language, Continuation<? super HoroscopeDoshaLocal> continuation);

    Object deleteHoroscopeDosha(int profileId, Continuation<? super Unit> continuation);
}
