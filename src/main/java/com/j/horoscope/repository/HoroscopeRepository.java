/*
 * Fetches daily, monthly and yearly horoscope predictions for one rashi from the web API and hands
 * the parsed result to a HoroscopeCallback. Each load method moves onto the shared single disk
 * thread, opens the HoroscopeDatabase, then calls the matching fetch method, which builds a
 * Retrofit call through RetrofitClient and enqueues it asynchronously. Responses become a
 * HoroscopeData object; a missing date, a missing rashi section or an unreadable body all end in
 * onError rather than an exception. clearAll runs its four DAO clear calls on that same disk
 * thread, in submission order with other disk tasks.
 */
package com.j.horoscope.repository;

import android.content.Context;
import android.util.Log;

import com.j.horoscope.AppExecutors;
import com.j.horoscope.api.RashiApi;
import com.j.horoscope.network.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qualetec.horoscope_lib.database.HoroscopeDatabase;
import com.qualetec.horoscope_lib.model.HoroscopeData;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HoroscopeRepository {

    private static volatile HoroscopeRepository instance;
    private static final Object lock = new Object();

    /**
     * Same double-checked locking as AppExecutors: the volatile field plus the second null check
     * inside the lock give a single instance even if two threads call this together.
     */
    public static HoroscopeRepository getInstance(){

        if(instance == null){
            synchronized (lock){
                if(instance == null){
                    instance = new HoroscopeRepository();
                }
            }
        }
        return instance;

    }

    /**
     * Runs asynchronously and returns at once; there is no completion signal, so a caller cannot
     * tell when the clears have finished.
     */
    public void clearAll(final Context context){
        AppExecutors.getInstance().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                HoroscopeDatabase horoscopeDatabase = HoroscopeDatabase.getInstance(context);

                horoscopeDatabase.getDailyTimestampDao().clear();
                horoscopeDatabase.getMonthlyTimestampDao().clear();
                horoscopeDatabase.getYearlyTimestampDao().clear();
                horoscopeDatabase.getHoroscopeDao().clear();
            }
        });
    }

    /**
     * Returns immediately; the database is opened on the disk thread rather than the caller's, and
     * fetchDaily then only enqueues the request, so the callback arrives later from Retrofit.
     */
    public void loadDaily(final Context context, final String apiKey, final String userAgent, final String language, final String day, final HoroscopeCallback callback, final String rashiName){
        AppExecutors.getInstance().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                HoroscopeDatabase horoscopeDatabase = HoroscopeDatabase.getInstance(context);
                fetchDaily(horoscopeDatabase, apiKey, userAgent, language, day, callback, rashiName, context);
            }
        });
    }

    public void loadMonthly(final Context context, final String apiKey, final String userAgent, final String language, final String date, final HoroscopeCallback callback, final String rashiName){
        AppExecutors.getInstance().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                HoroscopeDatabase horoscopeDatabase = HoroscopeDatabase.getInstance(context);
                fetchMonthly(horoscopeDatabase, apiKey, userAgent, language, date, callback, rashiName, context);
            }
        });
    }

    public void loadYearly(final Context context, final String apiKey, final String userAgent, final String language, final String year, final HoroscopeCallback callback, final String rashiName){
        AppExecutors.getInstance().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                HoroscopeDatabase horoscopeDatabase = HoroscopeDatabase.getInstance(context);
                fetchYearly(horoscopeDatabase, apiKey, userAgent, language, year, callback, rashiName, context);
            }
        });
    }

    /**
     * Does not block, so it can be called from any thread: enqueue returns at once, and Retrofit
     * on Android delivers onResponse and onFailure on the main thread, so the callback methods run
     * there.
     */
    public void fetchDaily(final HoroscopeDatabase horoscopeDatabase, final String apiKey, final String userAgent, final String language, final String day, final HoroscopeCallback callback, final String rashiName, final Context context){

        Log.d("horo_repository"," :" + language + " " + day);

        // Only language and rashi are uppercased; day is sent exactly as given. RetrofitClient
        // builds its client once and caches it, so userAgent here takes effect only on the first
        // call in the process.
        final Call<JsonObject> horoscopeApiCall = RetrofitClient.getClient(apiKey, userAgent, context).create(RashiApi.class).getDailyHoroscope(day, language.toUpperCase(), rashiName.toUpperCase());
        // request() builds the request without sending it, so the logged URL already carries the
        // encoded query parameters before enqueue.
        Log.d("horo_repository","url : " + horoscopeApiCall.request().url());

        horoscopeApiCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> horoCall, Response<JsonObject> horoResponse) {

                // Non-2xx responses also arrive here, with a null body; Gson turns null into the
                // text "null", which JSONObject rejects, so that path ends in the catch and
                // onError.
                try {
                    Log.d("horo_repository","daily res : " + new Gson().toJson(horoResponse.body()));
                    JSONObject rootJson = new JSONObject(new Gson().toJson(horoResponse.body()));
                    // optString yields "" when Date is absent, which counts as no data and is
                    // reported through onError instead of onSuccess.
                    String date = rootJson.optString("Date");
                    if(!"".equals(date)) {
                        HoroscopeData horoscopeData = new HoroscopeData();
                        horoscopeData.date = date;
                        horoscopeData.rashiName = rashiName;
                        // The rashi section is looked up by the uppercased name, e.g. rashiName
                        // "leo" reads key "LEO", while rashiName itself is stored unchanged; a
                        // missing section makes getJSONObject throw into the catch, whereas a
                        // missing inner field just becomes "".
                        horoscopeData.rashiDescription = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Prediction");
                        horoscopeData.rashiDescriptionMonetaryGains = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Monetary Gains");
                        horoscopeData.rashiDescriptionLoveLife = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Love Life");
                        horoscopeData.rashiDescriptionHealth = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Health");
                        horoscopeData.rashiDescriptionLuckyNumber = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Lucky Numbers");
                        horoscopeData.rashiDescriptionLuckyColour = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Lucky Colour");

                        // Reached only when Date is non-empty and the rashi section exists.
                        callback.onSuccess(horoscopeData);
                    }
                    else callback.onError(" daily horoscope data not available..");
                } catch (Exception e) {
                    // This catch also traps any exception thrown inside callback.onSuccess, in
                    // which case the caller receives onError after onSuccess.
                    callback.onError(" daily horoscope data not available..");
                }

            }

            // Called for transport failures such as no connection or a timeout, and when the Gson
            // converter cannot read the body; the Throwable is only printed, not passed to the
            // callback.
            @Override
            public void onFailure(Call<JsonObject> horoCall, Throwable t) {
                t.printStackTrace();
                callback.onError(" exception daily horoscope data not available..");
            }

        });

    }

    /**
     * Same flow as fetchDaily, but date is sent unchanged as the month query value; only the error
     * messages differ from the daily parse.
     */
    public void fetchMonthly(final HoroscopeDatabase horoscopeDatabase, final String apiKey, final String userAgent, final String language, final String date, final HoroscopeCallback callback, final String rashiName, final Context context){
        Log.d("horo_repository"," :" + language + " " + date);

        final Call<JsonObject> monthlyHoroscopeApi = RetrofitClient.getClient(apiKey, userAgent, context).create(RashiApi.class).getMonthlyHoroscope(language.toUpperCase(), date, rashiName.toUpperCase());
        Log.d("horo_repository","url :" + monthlyHoroscopeApi.request().url());

        monthlyHoroscopeApi.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> monthCall, Response<JsonObject> monthResponse) {
                try {
                    Log.d("horo_repository","monthly res : " + new Gson().toJson(monthResponse.body()));

                    JSONObject rootJson = new JSONObject(new Gson().toJson(monthResponse.body()));
                    // This local date comes from the response and shadows the date parameter that
                    // was sent, so horoscopeData.date holds the server's value.
                    String date = rootJson.optString("Date");
                    if(!"".equals(date)) {
                        HoroscopeData horoscopeData = new HoroscopeData();
                        horoscopeData.date = date;
                        horoscopeData.rashiName = rashiName;
                        horoscopeData.rashiDescription = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Prediction");
                        horoscopeData.rashiDescriptionMonetaryGains = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Monetary Gains");
                        horoscopeData.rashiDescriptionLoveLife = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Love Life");
                        horoscopeData.rashiDescriptionHealth = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Health");
                        horoscopeData.rashiDescriptionLuckyNumber = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Lucky Numbers");
                        horoscopeData.rashiDescriptionLuckyColour = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Lucky Colour");

                        callback.onSuccess(horoscopeData);
                    }
                    else callback.onError(" monthly horoscope data not available");
                } catch (Exception e) {
                    // Covers a null or non-2xx body, a missing rashi section and exceptions from
                    // onSuccess, all with one message.
                    callback.onError(" parse exce monthly horoscope data not available..");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> monthCall, Throwable t) {
                t.printStackTrace();
                callback.onError(" json exception monthly horoscope data not available..");
            }

        });
    }

    /**
     * Same flow again with year sent unchanged; the response's Date, not year, ends up in
     * horoscopeData.date.
     */
    public void fetchYearly(final HoroscopeDatabase horoscopeDatabase, final String apiKey, final String userAgent, final String language, final String year, final HoroscopeCallback callback, final String rashiName, final Context context){
        Log.d("horo_repository"," :" + language + " " + year);

        final Call<JsonObject> yearlyHoroscopeApi = RetrofitClient.getClient(apiKey, userAgent, context).create(RashiApi.class).getYearlyHoroscope(language.toUpperCase(), year, rashiName.toUpperCase());
        Log.d("horo_repository","url :" + yearlyHoroscopeApi.request().url());

        yearlyHoroscopeApi.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> yearCall, Response<JsonObject> yearResponse) {

                try {

                    Log.d("horo_repository","yearly res : " + new Gson().toJson(yearResponse.body()));

                    JSONObject rootJson = new JSONObject(new Gson().toJson(yearResponse.body()));
                    String date = rootJson.optString("Date");
                    if(!"".equals(date)) {
                        HoroscopeData horoscopeData = new HoroscopeData();
                        horoscopeData.date = date;
                        horoscopeData.rashiName = rashiName;
                        horoscopeData.rashiDescription = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Prediction");
                        horoscopeData.rashiDescriptionMonetaryGains = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Monetary Gains");
                        horoscopeData.rashiDescriptionLoveLife = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Love Life");
                        horoscopeData.rashiDescriptionHealth = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Health");
                        horoscopeData.rashiDescriptionLuckyNumber = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Lucky Numbers");
                        horoscopeData.rashiDescriptionLuckyColour = rootJson.getJSONObject(rashiName.toUpperCase()).optString("Lucky Colour");

                        callback.onSuccess(horoscopeData);
                    }
                    else callback.onError(" yearly horoscope data not available..");
                } catch (Exception e) {
                    callback.onError(" parse exce yearly horoscope data not available..");
                }

            }

            @Override
            public void onFailure(Call<JsonObject> yearCall, Throwable t) {
                t.printStackTrace();
                callback.onError(" json exception yearly horoscope data not available..");
            }

        });
    }


}
