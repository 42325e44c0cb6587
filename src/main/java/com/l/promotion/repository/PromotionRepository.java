/*
 * Loads promotion lists for one placement filter from a Room cache or from the network.
 * fetchPromotions reads the latest fetch timestamp and picks a path. fetchFromLocal sorts cached
 * rows by the filter's position field. fetchFromRemote hands the Retrofit reply to
 * PromotionResponseCallback, which caches new data or falls back. The isFromRemote flag passed
 * between the two paths stops the chain after at most two network attempts.
 */
package com.l.promotion.repository;

import android.content.Context;
import android.util.Log;

import com.l.promotion.api.PromotionApi;
import com.lanritec.constant.PromotionCallback;
import com.lanritec.database.PromotionDatabase;
import com.lanritec.model.PromotionDataFetchTimeStamp;
import com.lanritec.model.PromotionRequestBody;
import com.lanritec.model.PromotionResponseData;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class PromotionRepository {

    private static final Object LOCK = new Object ( );
    private static PromotionRepository sInstance;

    public static PromotionRepository getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                sInstance = new PromotionRepository ( );
            }
        }
        return sInstance;
    }


    /**
     * Returns whole hours from t1 to t2; for example, a 90,000,000 ms gap returns 25, which passes
     * the 24-hour check, while the debug log prints 25 % 24 = 1. The product 1000 * 60 * 60 =
     * 3,600,000 is computed in int and fits.
     */
    private long hoursBetween(long t1, long t2) {

        long elapsedMs = t2 - t1;
        long msPerHour = 1000 * 60 * 60;
        long hours = (elapsedMs / msPerHour) % 24;
        Log.d ( "repository", hours + " hours, " );
        return elapsedMs / msPerHour;
    }

    /**
     * Runs on the disk executor because Room queries block, so success and fallbacks are delivered
     * from that thread. A null or empty table goes remote with false, so a network failure after
     * an empty cache is reported instead of coming back here.
     */
    final void fetchFromLocal(Context context, String filter, String appKey, String userId, PromotionCallback callback, boolean isFromRemote) {

        Log.d ( "repository", "promotion fetched from local" );

        PromotionExecutors.getInstance ( ).getDiskIO ( ).execute ( new Runnable ( ) {
            @Override
            public void run() {
                List<PromotionResponseData> list = PromotionDatabase.getInstance ( context ).promotionDao ( ).getAll ( );


                if (list != null && list.size ( ) >= 1) {

                    // The filter must be non-null, because a Java switch on a null String throws
                    // NullPointerException. A filter other than these four names leaves the rows
                    // in DAO order.
                    switch (filter) {
                        case "MENU": {
                            Comparator menuPosComparator = new MenuPosComparator ( );
                            Collections.sort ( list, menuPosComparator );
                            break;
                        }
                        case "POPUP": {
                            Comparator popupPosComparator = new PopupPosComparator ( );
                            Collections.sort ( list, popupPosComparator );
                            break;
                        }
                        case "MORE_GAMES": {
                            Comparator moreGamesPosComparator = new MoreGamesPosComparator ( );
                            Collections.sort ( list, moreGamesPosComparator );
                            break;
                        }
                        case "EXIT": {
                            Comparator exitPosComparator = new ExitPosComparator ( );
                            Collections.sort ( list, exitPosComparator );
                            break;
                        }
                    }

                    callback.onSuccess ( list );


                } else

                    fetchFromRemote ( context, filter, appKey, userId, callback, false );
            }
        } );

    }

    /**
     * The appKey and userId go to ApiClient for headers, while the body carries a fixed app key
     * string and the filter. The callback keeps every argument so it can retry through the cache.
     */
    private void fetchFromRemote(Context context, String filter, String appKey, String userId, PromotionCallback callback, boolean isFromRemote) {
        Log.d ( "repository", "promotion fetched from remote" );

        final PromotionRequestBody requestBody = new PromotionRequestBody ( );
        requestBody.appKey = "YOUR_APP_KEY";
        requestBody.filter = filter;

        com.norriro.network.ApiClient.createService ( appKey, userId, context )
                .create ( PromotionApi.class )
                .getPromotedApps ( requestBody )
                .enqueue ( new PromotionResponseCallback ( this, context, filter, callback, isFromRemote, appKey, userId ) );

    }


    /**
     * After this, fetchPromotions finds no timestamp, tries the now empty cache and then goes to
     * the network.
     */
    public void clearCache(Context context) {

        PromotionExecutors.getInstance ( ).getDiskIO ( ).execute ( ( ) -> {
            PromotionDatabase db = PromotionDatabase.getInstance ( context );
            db.promotionDao ( ).deleteAll ( );
            db.appDao ( ).clear ( );
        } );

    }

    /**
     * Entry point. With no stored timestamp, the cache is tried first. A timestamp 24 or more
     * hours old goes remote with true, so a network failure can still serve stale cached rows.
     */
    public void fetchPromotions(Context context, String filter, String appKey, String userId, PromotionCallback callback) {


        PromotionExecutors.getInstance ( ).getNetworkIO ( ).execute ( new Runnable ( ) {
            @Override
            public void run() {
                PromotionDataFetchTimeStamp timestamp = PromotionDatabase.getInstance ( context ).appDao ( ).getLatest ( );

                if(timestamp != null && hoursBetween ( timestamp.getTimestamp ( ), new Date ( ).getTime ( ) ) >= 24){
                    fetchFromRemote ( context, filter, appKey, userId, callback, true );
                }else
                   fetchFromLocal ( context, filter, appKey, userId, callback, true );
            }
        } );


    }

    /**
     * Each of the four comparators orders rows ascending by one position field; Integer.compare
     * avoids the overflow that subtracting positions could cause.
     */
    static class MoreGamesPosComparator implements Comparator<PromotionResponseData> {
        @Override
        public int compare(PromotionResponseData o1, PromotionResponseData o2){
            return Integer.compare ( o1.getMoreGamesPos (), o2.getMoreGamesPos () );
        }

    }

    static class PopupPosComparator implements Comparator<PromotionResponseData> {
        @Override
        public int compare(PromotionResponseData o1, PromotionResponseData o2){
            return Integer.compare ( o1.getPopupPos (), o2.getPopupPos () );
        }

    }

    static class MenuPosComparator implements Comparator<PromotionResponseData> {
        @Override
        public int compare(PromotionResponseData o1, PromotionResponseData o2){
            return Integer.compare ( o1.getMenuPos (), o2.getMenuPos () );
        }

    }
    static class ExitPosComparator implements Comparator<PromotionResponseData> {
        @Override
        public int compare(PromotionResponseData o1, PromotionResponseData o2){
            return Integer.compare ( o1.getExitPos (), o2.getExitPos () );
        }

    }


}
