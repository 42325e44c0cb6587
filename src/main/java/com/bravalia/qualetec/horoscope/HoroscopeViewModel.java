package com.bravalia.qualetec.horoscope;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.qualetec.horoscope_lib.model.HoroscopeData;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.j.horoscope.repository.HoroscopeCallback;
import com.j.horoscope.repository.HoroscopeRepository;

/**
 * Every fetch reports into the same horoscopeLiveData, so a result carries no record of which
 * period or rashi was asked for.
 */
public class HoroscopeViewModel extends ViewModel {
  
  // Holds the last loaded horoscope, or null when loading failed.
  public MutableLiveData<HoroscopeData> horoscopeLiveData = new MutableLiveData<>();
  
  public void fetchDailyHoroscope(Context context, String siteUrl, String packageName,
                                  String language, String date, String rashi) {
    
    Log.e("horoscope_viewmodel", "daily date : " + date);
    // rashi is passed last, after the callback. siteUrl and packageName are passed through
    // unchanged.
    HoroscopeRepository.getInstance().loadDaily(context, siteUrl, packageName, language, date,
        new HoroscopeCallback() {
          @Override
          public void onSuccess(HoroscopeData horoscope) {
            horoscopeLiveData.postValue(horoscope);
          }
  
          @Override
          public void onError(String error) {
            // null is posted so the fragment replaces old content with its no-data or
            // no-network message. The error text itself is only logged.
            horoscopeLiveData.postValue(null);
            LogUtil.debug("horoscope_viewmodel", error);
          }
        }, rashi);
    
  }
  
  public void fetchMonthlyHoroscope(Context context, String siteUrl, String packageName,
                                    String language, String date, String rashi) {
  
    Log.e("horoscope_viewmodel", "monthly date : " + date);
    HoroscopeRepository.getInstance().loadMonthly(context, siteUrl, packageName, language, date,
        new HoroscopeCallback() {
          @Override
          public void onSuccess(HoroscopeData horoscope) {
            horoscopeLiveData.postValue(horoscope);
          }
  
          @Override
          public void onError(String error) {
            horoscopeLiveData.postValue(null);
            LogUtil.debug("horoscope_viewmodel", error);
          }
        }, rashi);
    
  }
  
  public void fetchYearlyHoroscope(Context context, String siteUrl, String packageName,
                                   String language, String date, String rashi) {
  
  
    Log.e("horoscope_viewmodel", "yearly date : " + date);
  
    HoroscopeRepository.getInstance().loadYearly(context, siteUrl, packageName, language, date,
        new HoroscopeCallback() {
          @Override
          public void onSuccess(HoroscopeData horoscope) {
            horoscopeLiveData.postValue(horoscope);
          }
        
          @Override
          public void onError(String error) {
            horoscopeLiveData.postValue(null);
            LogUtil.debug("horoscope_viewmodel", error);
          }
        }, rashi);
    
  }
}
