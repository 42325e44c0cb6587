/*
 * Receives either the parsed horoscope or an error message from a repository fetch.
 */
package com.j.horoscope.repository;

import com.qualetec.horoscope_lib.model.HoroscopeData;

public abstract class HoroscopeCallback {

    public abstract void onSuccess(HoroscopeData horoscopeData);
    public abstract void onError(String errorMessage);
}
