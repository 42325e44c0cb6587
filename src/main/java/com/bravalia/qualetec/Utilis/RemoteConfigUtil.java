/*
 * Wraps Firebase Remote Config behind one lazily created shared instance. The constructor sets a
 * one-hour minimum fetch interval and bundled XML defaults, the fechAndactivate overloads fetch
 * server values and make them active, and each getter reads one key from whatever values are
 * active when it is called. Until a fetch-and-activate completes, getters return the bundled
 * defaults. A key missing from both sources yields Firebase's static default of false, 0 or an
 * empty string. Callers that need fresh values should wait for IRemoteConfigCallBack before
 * reading.
 */
package com.bravalia.qualetec.Utilis;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.panchang.malayalamcalender.R;

public class RemoteConfigUtil {
    /**
     * Remote Config parameter keys. The string values, not the constant names, must match the keys
     * defined on the server and in remote_config_defaults, so changing a value makes lookups fall
     * back to defaults without any error.
     */
    String API_AUTH_KEY = "api_key";
    String BANNER_ENABLED = "banner_enabled";
    String HOROREWARD_DAILOG_ENABLED = "horo_reward_dailog_enabled";
    String KUNDALI_PURCHASE = "kundali_purchase";
    String FESTIVAL_SALE = "offers";
    String MUSIC_ENABLED = "music_enabled";
    String DAILYSTATUS_ENABLED = "daily_status_enabled";
    String WEATHER_ENABLED = "weather_enabled";
    String TOMMORROW_HORO_ENABLED = "tommorrow_horo_enabled";
    String IS_IN_APP_POPUP = "upsale_popup";
    String APP_UPDATE_STATUS = "app_update_status";
    String APP_UPDATE_TYPE = "app_update_type";
    String APP_CURRENT_VERSION = "app_current_version";
    String MORE_APP_LINK = "more_apps_link";
    String CONTEST_STATUS = "contest_status";
    String ADS_POPUP_ENABLE_DISABLE = "ads_popup_enable_disable";
    String GOOGLE_ADS_ID = "google_ads_id";
    String GOOGLE_BANNER_AD_ID = "google_banner_id";
    String GOOGLE_FULL_AD_ID = "google_full_ad_id";
    String GOOGLE_NATIVE_AD_ID ="google_native_ad_id";
    String GOOGLE_HORO_REWARD_AD_ID = "google_horo_reward_ad_id";
    String GOOGLE_KUNDALI_REWARD_AD_ID = "google_kundali_reward_ad_id";
    String FACEBOOK_BANNER_AD_ID = "facebook_banner_ad_id";
    String FACEBOOK_FULL_AD_ID ="facebook_full_ad_id";
    String DAILY_STATUS_DESIGN = "daily_status_design";
    String LAUNCH_CALENDAR_GRID_FIRST = "launch_grid";
    String KUNDALI_PDF_DISCOUNT_KEY = "kundali_pdf_download_discount";
    /**
     * Shared instance created on the first getInstance call. The constructor is also public, so
     * extra instances can exist, though each wraps the same FirebaseRemoteConfig singleton.
     */
    private static RemoteConfigUtil remoteConfigUtil = null;

    public static RemoteConfigUtil getInstance() {
        if(remoteConfigUtil != null){
            return remoteConfigUtil;
        }
        remoteConfigUtil = new RemoteConfigUtil();
        return remoteConfigUtil;
    }



    FirebaseRemoteConfig mFirebaseRemoteConfig;

    public RemoteConfigUtil() {
        Log.e("RemoteConfigUtil","in");
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Fetches made within 3600 seconds of the last successful fetch are served from cached
        // values instead of the server.
        builder.setMinimumFetchIntervalInSeconds(3600);
        FirebaseRemoteConfigSettings config = builder.build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(config);
        // Defaults let every getter return a defined value before any fetch has activated server
        // values.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * The result is only logged. Use the callback overload when the caller must react to
     * completion.
     */
    public void fechAndactivate(Activity activity){
        // The listener is tied to the activity and is removed when that activity stops, so a fetch
        // that finishes after that point logs nothing.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            Log.e("Config_remote","Config params remote_config_updated: success");
                        } else {
                            Log.e("Config_remote","Config params remote_config_updated: error");
                        }
                    }
                });


    }

    /**
     * One of the two callback methods runs for each completed fetch, on the main thread, unless
     * the activity stops first and the listener is removed.
     */
    public void fechAndactivate(Activity acivity, IRemoteConfigCallBack callBack){
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(acivity, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // isSuccessful means the fetch did not fail, so remote_config_updated is
                        // also called when the task result is false because no newer values were
                        // activated.
                        if (task.isSuccessful()) {
                            callBack.remote_config_updated();
                        } else {
                            Log.e("Config_remote","Config params remote_config_updated: error");
                            callBack.remote_config_failed();
                        }
                    }
                });
    }



    public boolean getBannerStatus(){
        return mFirebaseRemoteConfig.getBoolean(BANNER_ENABLED);
    }

    public boolean getKundaliStatus(){
        return mFirebaseRemoteConfig.getBoolean(KUNDALI_PURCHASE);
    }

    public  boolean getMusicStatus(){
        return  mFirebaseRemoteConfig.getBoolean(MUSIC_ENABLED);
    }

    public boolean getDailystatusStatus(){
        return mFirebaseRemoteConfig.getBoolean(DAILYSTATUS_ENABLED);
    }

    public  boolean getWeatherStatus(){
        return mFirebaseRemoteConfig.getBoolean(WEATHER_ENABLED);
    }

    public  boolean getDiscountStatus(){
        return mFirebaseRemoteConfig.getBoolean(FESTIVAL_SALE);
    }

    public boolean grtTommorrowHoroStatus(){
        return mFirebaseRemoteConfig.getBoolean(TOMMORROW_HORO_ENABLED);
    }

    public boolean getInAppPopupStatus(){
        return mFirebaseRemoteConfig.getBoolean(IS_IN_APP_POPUP);
    }

    public boolean getContestStatus(){
        return mFirebaseRemoteConfig.getBoolean(CONTEST_STATUS);
    }

    public boolean getAppUpdateStatus(){
        return mFirebaseRemoteConfig.getBoolean(APP_UPDATE_STATUS);
    }

    public int getAppUpdateType(){
        // Remote values are read as long. The cast keeps only the low 32 bits, so a value outside
        // int range comes back changed.
        return (int) mFirebaseRemoteConfig.getLong(APP_UPDATE_TYPE);
    }

    public int getAppCurrentVersion(){
        return (int) mFirebaseRemoteConfig.getLong(APP_CURRENT_VERSION);
    }

    public boolean getAdpopupEnableDisable(){
        return mFirebaseRemoteConfig.getBoolean(ADS_POPUP_ENABLE_DISABLE);
    }

    public String getAPI_AUTH_KEY(){
        return mFirebaseRemoteConfig.getString(API_AUTH_KEY);
    }

    public String getGOOGLE_ADS_ID(){
        return mFirebaseRemoteConfig.getString(GOOGLE_ADS_ID);
    }

    public String getMoreAppLink(){
        return mFirebaseRemoteConfig.getString(MORE_APP_LINK);
    }

    /**
     * This getter and the next four return fixed strings and do not consult Remote Config, so
     * server values for the google ad id keys do not affect them.
     */
    public String getGOOGLE_BANNER_AD_ID(){
        return "<ADMOB_BANNER_AD_UNIT_ID>";
    }

    public String getGOOGLE_FULL_AD_ID(){
        return "<ADMOB_INTERSTITIAL_AD_UNIT_ID>";
    }

    public String getGOOGLE_NATIVE_AD_ID(){
        return "<ADMOB_NATIVE_AD_UNIT_ID>";
    }

    public String getGOOGLE_HORO_REWARD_AD_ID(){
        return "<ADMOB_REWARDED_AD_UNIT_ID>";
    }

    public  String getGOOGLE_KUNDALI_REWARD_AD_ID(){
        return "<ADMOB_REWARDED_AD_UNIT_ID>";
    }

    public boolean getDailyStatusDesign(){
        return mFirebaseRemoteConfig.getBoolean(DAILY_STATUS_DESIGN);
    }

    public boolean isHororewardDailog() {
        return mFirebaseRemoteConfig.getBoolean(HOROREWARD_DAILOG_ENABLED);
    }

    public boolean getLandingCalendarGrid(){
        return mFirebaseRemoteConfig.getBoolean(LAUNCH_CALENDAR_GRID_FIRST);
    }
    public String getFACEBOOK_BANNER_AD_ID(){
        return mFirebaseRemoteConfig.getString(FACEBOOK_BANNER_AD_ID);
    }

    public String getFACEBOOK_FULL_AD_ID(){
        return mFirebaseRemoteConfig.getString(FACEBOOK_FULL_AD_ID);
    }
    public boolean getKundaliPDFDiscountStatus(){
        return mFirebaseRemoteConfig.getBoolean(KUNDALI_PDF_DISCOUNT_KEY);
    }
    /**
     * Completion hooks for the callback overload of fechAndactivate. Implementations should call
     * the getters only after remote_config_updated if they need server values.
     */
    public  interface IRemoteConfigCallBack{
        void remote_config_updated();
        void remote_config_failed();
    }
}
