package com.bravalia.qualetec.horoscope;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.qualetec.horoscope_lib.model.HoroscopeData;
import com.qualetec.horoscope_lib.model.HoroscopeResponse;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.j.horoscope.repository.HoroscopeCallback;
import com.j.horoscope.repository.HoroscopeRepository;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every fetch reports into the same horoscopeLiveData, so a result carries no record of which
 * period or rashi was asked for.
 */
public class HoroscopeViewModel extends ViewModel {
  
  // Holds the last loaded horoscope, or null when loading failed.
  public MutableLiveData<HoroscopeData> horoscopeLiveData = new MutableLiveData<>();

  // Counts the single-sign fetches, so only the newest one may post its prediction.
  private final AtomicInteger singleRequest = new AtomicInteger();
  
  public void fetchDailyHoroscope(Context context, String siteUrl, String packageName,
                                  String language, String date, String rashi) {
    
    Log.e("horoscope_viewmodel", "daily date : " + date);
    // rashi is passed last, after the callback. siteUrl and packageName are passed through
    // unchanged.
    final int requestId = singleRequest.incrementAndGet();
    HoroscopeRepository.getInstance().loadDaily(context, siteUrl, packageName, language, date,
        new HoroscopeCallback() {
          @Override
          public void onSuccess(HoroscopeData horoscope) {
            if (requestId == singleRequest.get()) horoscopeLiveData.postValue(horoscope);
          }
  
          @Override
          public void onError(String error) {
            // null is posted so the fragment replaces old content with its no-data or
            // no-network message. The error text itself is only logged.
            if (requestId == singleRequest.get()) horoscopeLiveData.postValue(null);
            LogUtil.debug("horoscope_viewmodel", error);
          }
        }, rashi);
    
  }
  
  public void fetchMonthlyHoroscope(Context context, String siteUrl, String packageName,
                                    String language, String date, String rashi) {
  
    Log.e("horoscope_viewmodel", "monthly date : " + date);
    final int requestId = singleRequest.incrementAndGet();
    HoroscopeRepository.getInstance().loadMonthly(context, siteUrl, packageName, language, date,
        new HoroscopeCallback() {
          @Override
          public void onSuccess(HoroscopeData horoscope) {
            if (requestId == singleRequest.get()) horoscopeLiveData.postValue(horoscope);
          }
  
          @Override
          public void onError(String error) {
            if (requestId == singleRequest.get()) horoscopeLiveData.postValue(null);
            LogUtil.debug("horoscope_viewmodel", error);
          }
        }, rashi);
    
  }
  
  public void fetchYearlyHoroscope(Context context, String siteUrl, String packageName,
                                   String language, String date, String rashi) {
  
  
    Log.e("horoscope_viewmodel", "yearly date : " + date);
  
    final int requestId = singleRequest.incrementAndGet();
    HoroscopeRepository.getInstance().loadYearly(context, siteUrl, packageName, language, date,
        new HoroscopeCallback() {
          @Override
          public void onSuccess(HoroscopeData horoscope) {
            if (requestId == singleRequest.get()) horoscopeLiveData.postValue(horoscope);
          }
        
          @Override
          public void onError(String error) {
            if (requestId == singleRequest.get()) horoscopeLiveData.postValue(null);
            LogUtil.debug("horoscope_viewmodel", error);
          }
        }, rashi);
    
  }

  // The predictions of all twelve rashis for the last period asked (HoroscopeActivity), or null
  // when any of them failed to load.
  public MutableLiveData<HoroscopeResponse> horoscopeData = new MutableLiveData<>();

  // The English sign names the server knows, in the order of the rashi spinner.
  private static final String[] RASHI_NAMES = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
      "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};

  // Counts the all-sign loads, so only the newest one may post its predictions.
  private final AtomicInteger allSignsRequest = new AtomicInteger();

  private interface SignRequest {
    void load(String rashi, HoroscopeCallback callback);
  }

  public void loadDaily(Context context, String siteUrl, String packageName, String language, String date) {
    loadAllSigns(date, (rashi, callback) -> HoroscopeRepository.getInstance()
        .loadDaily(context, siteUrl, packageName, language, date, callback, rashi));
  }

  public void loadMonthly(Context context, String siteUrl, String packageName, String language, String date) {
    loadAllSigns(date, (rashi, callback) -> HoroscopeRepository.getInstance()
        .loadMonthly(context, siteUrl, packageName, language, date, callback, rashi));
  }

  public void loadYearly(Context context, String siteUrl, String packageName, String language, String date) {
    loadAllSigns(date, (rashi, callback) -> HoroscopeRepository.getInstance()
        .loadYearly(context, siteUrl, packageName, language, date, callback, rashi));
  }

  /**
   * Asks for every rashi and posts them together, in spinner order, once all have answered. The
   * list is used for the app language and for English alike, since it was asked in the language
   * given.
   */
  private void loadAllSigns(String date, SignRequest request) {
    final HoroscopeData[] answers = new HoroscopeData[RASHI_NAMES.length];
    final AtomicInteger pending = new AtomicInteger(RASHI_NAMES.length);
    final AtomicBoolean failed = new AtomicBoolean(false);
    final int requestId = allSignsRequest.incrementAndGet();
    for (int i = 0; i < RASHI_NAMES.length; i++) {
      final int sign = i;
      request.load(RASHI_NAMES[i], new HoroscopeCallback() {
        @Override
        public void onSuccess(HoroscopeData horoscope) {
          answers[sign] = horoscope;
          answered();
        }

        @Override
        public void onError(String error) {
          failed.set(true);
          LogUtil.debug("horoscope_viewmodel", error);
          answered();
        }

        private void answered() {
          if (pending.decrementAndGet() != 0 || requestId != allSignsRequest.get()) {
            return;
          }
          if (failed.get()) {
            horoscopeData.postValue(null);
          } else {
            HoroscopeResponse response = new HoroscopeResponse();
            response.date = date;
            response.list = Arrays.asList(answers);
            response.en_list = response.list;
            horoscopeData.postValue(response);
          }
        }
      });
    }
  }
}
