/*
 * Loads banners for a caller, choosing between the local database and the remote service.
 * refreshBanners checks whether the banner_date preference already holds today's date: if it does,
 * the database is read first, otherwise the service is called first. The refresh flag passed into
 * fetchRemote and RemoteCallback decides what happens when a source comes up empty. With refresh
 * true the other source is tried, and with false the caller gets onFailure, so one request makes
 * at most two remote attempts. Successful lists are sorted by position before onSuccess.
 */
package com.i.banner.data;

import android.content.Context;

import com.hindicalendar.banner_lib.database.BannerDatabase;
import com.hindicalendar.banner_lib.model.BannerApiRequest;
import com.hindicalendar.banner_lib.model.BannerData;
import com.i.banner.BannerCallback;
import com.i.banner.BannerLog;
import com.i.banner.BannerPrefs;
import com.bravalia.network.ApiClient;
import com.bravalia.network.BannerService;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

public class BannerRepository{

    private static volatile BannerRepository instance;
    private static final Object lock=new Object();
    private final Calendar calendar;

    int year,month;

    // constructor
    public BannerRepository(){

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        calendar= Calendar.getInstance();
        Calendar fiscalCalendar = Calendar.getInstance();
        Calendar.getInstance();

    }

    /**
     * Double-checked locking on lock. Because the field is volatile, a thread that sees a non-null
     * instance also sees its month and year, which are set before the instance is published.
     */
    public static BannerRepository getInstance(){
        if(instance==null){
            synchronized (lock) {
                if(instance==null){
                BannerRepository created =new BannerRepository();
                int date = created.calendar.get(Calendar.DATE);
                // Calendar.MONTH counts from 0, so adding 1 gives the usual month number; for
                // example, 2 becomes 3.
                created.month = created.calendar.get(Calendar.MONTH) + 1;
                created.year = created.calendar.get(Calendar.YEAR);
                instance = created;
                }
            }
        }
        return instance;
    }

   /**
    * Sorts the given list in place, then calls onSuccess on the current thread, which in every
    * call shown is the disk executor thread, not the main thread.
    */
   final void deliver(final BannerCallback callback, final List<BannerData> list){
        Collections.sort(list,new PositionComparator());
        BannerLog.log("banner",list.toString());
        callback.onSuccess(list);

    }

    /**
     * Runs on the disk executor, so both deletes wait behind other database work queued there and
     * never overlap it.
     */
    public void clearCache(final Context context){
        AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                BannerDatabase db=BannerDatabase.getInstance(context);
                db.bannerDao().deleteAll();
                db.timestampDao().onReady();
            }
        });
    }

    public void refreshBanners(final Context context, final String language, final String clientId, final String clientSecret, final  BannerCallback callback){
        AppExecutors.getInstance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The network thread does only this preference check; the actual work goes to the
                // disk executor or the HTTP client.
                BannerPrefs prefs=BannerPrefs.getInstance(context);
                if(prefs.isDateToday("banner_date")){
                    BannerLog.log("banner","baner local fetch 2");
                    loadBanners(context,language,clientId,clientSecret,callback,true);
                }
                else{
                    BannerLog.log("banner","baner remote fetch 1");
                    fetchRemote(context,language,clientId,clientSecret,callback,true);
                }
            }
        });
    }

    final void loadBanners(final Context context, final String language, final String clientId, final String clientSecret, final BannerCallback callback, final boolean refresh){
        AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                BannerLog.log("repository","banner data fetched from local ");
                List<BannerData> list = BannerDatabase.getInstance(context).bannerDao().getAll();
                if (list != null && list.size() > 0) {
                    BannerLog.log("repository","banner data fetched from local size: "+list.size());


                    deliver(callback, list);
                } else {
                        // An empty or null result goes to the service with refresh false, so a
                        // second empty answer ends in onFailure instead of coming back here.
                        fetchRemote(context, language, clientId, clientSecret, callback, false);
                    }
                }
        });
    }

    private void fetchRemote(final Context context, String language, String clientId, String clientSecret, final BannerCallback callback, boolean refresh){
        BannerLog.log("repository","banner data fetched from remote");
        // Sends the language, an ascending sort, status "1" and isToday "true". enqueue returns at
        // once, and RemoteCallback receives the outcome.
        BannerApiRequest mRequest=new BannerApiRequest();
        mRequest.setLanguage(language);
        mRequest.setSort("ASC");
        mRequest.setStatus("1");
        mRequest.setIsToday("true");
        ApiClient.createService(clientId,clientSecret,context).create(BannerService.class).getBanner(mRequest).enqueue(new RemoteCallback(BannerRepository.this,context,callback,refresh,language,clientId,clientSecret));

    }

    /**
     * Builds a copy of the request and writes its body into an in-memory buffer to read it as
     * UTF-8 text. An IOException returns a fixed message instead of throwing.
     */
    final String readBody(Request request) {
        try {
            Request copy = request.newBuilder().build();
            okio.Buffer buffer = new okio.Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "did not work";
        }
    }

    static class PositionComparator implements Comparator<BannerData>{

        @Override
        public int compare(BannerData o1, BannerData o2) {
            // Integer.compare avoids the overflow of subtraction: for positions Integer.MIN_VALUE
            // and 1, subtraction would give a positive number and sort them wrongly.
            return Integer.compare(o1.position,o2.position);
        }
    }

}
