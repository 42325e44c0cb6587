/*
 * Loads the home screen's data and exposes each result as LiveData. Banners, horoscope, discount
 * and promotion go through repository or manager callbacks. Chogadiya, fasting, holidays and
 * panchang are computed through SocialEventManager inside RxJava callables on the io scheduler.
 * Every result reaches observers through postValue, because the callbacks and handlers run off the
 * main thread. onCleared disposes the Rx subscriptions that are still stored.
 */
package com.bravalia.qualetec.home;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.CalendarApplication;
import com.i.banner.BannerCallback;
import com.i.banner.data.BannerRepository;
import com.hindicalendar.banner_lib.model.BannerData;
import com.qualetec.horoscope_lib.model.HoroscopeData;
import com.j.horoscope.repository.HoroscopeCallback;
import com.j.horoscope.repository.HoroscopeRepository;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.api.DiscountData;
import com.bravalia.qualetec.api.OfferCallback;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.chogadiya.ChogadiyaItem;
import com.bravalia.qualetec.panchang.PanchangBeen;
import com.cymelin.core.MantraRepository;
import com.lanritec.model.PromotionResponseData;
import com.lanmevo.mantra.data.entity.GodModel;
import com.torletor.api.SocialEventClient;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class HomeViewModel extends AndroidViewModel implements SocialEventManager.PromotionCallback {


    /**
     * These are kept so onCleared() can dispose them. Each fetch overwrites its field, so only the latest
     * subscription of each kind gets disposed.
     */
    private Disposable chogadiyaDisposable, fastingDisposable, holidayDisposable, panchangDisposable;

    /**
     * Filled only by onPromotionLoaded, which fetchPromotion triggers by passing this ViewModel to
     * SocialEventManager as the callback.
     */
    private final MutableLiveData<PromotionResponseData> promotion = new MutableLiveData<>();

    public MutableLiveData<List<BannerData>>banners=new MutableLiveData<>();
    public MutableLiveData<DiscountData> discount;

    public MutableLiveData<HoroscopeData> horoscope = new MutableLiveData<>();

    private final MutableLiveData<ArrayList<ChogadiyaItem>> chogadiya = new MutableLiveData<>();
    public LiveData<List<GodModel>> godModels;
    private final MutableLiveData<PanchangBeen> panchang = new MutableLiveData<>();
    private final MutableLiveData<FastingDaysBean> fasting = new MutableLiveData<>();
    private final MutableLiveData<HolidaysDaysBean> holidays = new MutableLiveData<>();


    public HomeViewModel(@NonNull Application application) {
        super(application);
        discount=new MutableLiveData<>();
        // Built once here, so the god list uses the language from Utils.getLanguageForServer(0) at
        // the time of creation.
        godModels=new MantraRepository(application).getGods(Utils.getLanguageForServer(0));
    }

    /**
     * Publishes only the first holiday of the first inner list. A null list, an empty outer list
     * or an empty first group leaves the LiveData unchanged.
     */
    private void handleHolidays(List<List<HolidaysDaysBean>> list) throws Throwable {
        if (list != null && list.size() > 0 && list.get(0).size() > 0) {
            LogUtil.error("homeviewmodel", "fetched holiday data");
            HolidaysDaysBean firstHoliday = list.get(0).get(0);
            holidays.postValue(firstHoliday);
        }

    }

    private void handlePanchang(PanchangBeen panchangBeen) throws Throwable {
        try {
            panchang.postValue(panchangBeen);
        } catch (Exception ex) {
            LogUtil.error("homeviewmodel", Objects.requireNonNull(ex.getLocalizedMessage()));
            ex.printStackTrace();
        }
    }


    /**
     * Any stored index of 12 or more falls back to 0. A negative index matches no case and keeps
     * the default. For example, 4 gives "Leo", while 15 or -1 gives "Aries".
     */
    private String getZodiacSignName(Context context) {
        int zodiacIndex = 0;
        if (PreferenceUtills.getInstance(context).getUserZodaicSign() < 12)
            zodiacIndex = PreferenceUtills.getInstance(context).getUserZodaicSign();
        String zodiac = "Aries";
        switch (zodiacIndex) {
            case 0:
                zodiac = "Aries";
                break;
            case 1:
                zodiac = "Taurus";
                break;
            case 2:
                zodiac = "Gemini";
                break;
            case 3:
                zodiac = "Cancer";
                break;
            case 4:
                zodiac = "Leo";
                break;
            case 5:
                zodiac = "Virgo";
                break;

            case 6:
                zodiac = "Libra";
                break;
            case 7:
                zodiac = "Scorpio";
                break;
            case 8:
                zodiac = "Sagittarius";
                break;
            case 9:
                zodiac = "Capricorn";
                break;
            case 10:
                zodiac = "Aquarius";
                break;
            case 11:
                zodiac = "Pisces";
                break;
        }

        return zodiac;
    }

    private void handleChogadiya(ArrayList<ChogadiyaItem> list) throws Throwable {
        LogUtil.error("homeviewmodel", "fetched chogadiya data...");
        chogadiya.postValue(list);
    }

    /**
     * Publishes only the first entry. An empty list, which fetchFasting also passes for a null
     * result, posts nothing.
     */
    private void handleFasting(List<FastingDaysBean> fastingDaysBeanList) throws Throwable {
        if (fastingDaysBeanList != null && fastingDaysBeanList.size() > 0) {
            LogUtil.error("homeviewmodel", "fetching fasting data");
            FastingDaysBean fastingDaysBean = fastingDaysBeanList.get(0);
            fasting.postValue(fastingDaysBean);
        }
    }




    // PROMOTION
    @Override
    public void onPromotionLoaded(PromotionResponseData responseData) {
        // A null response is dropped, so observers keep the last promotion.
        if (responseData != null) {
            promotion.postValue(responseData);
        }
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        if (panchangDisposable != null && !panchangDisposable.isDisposed())
            panchangDisposable.dispose();

        if (holidayDisposable != null && !holidayDisposable.isDisposed())
            holidayDisposable.dispose();

        if (fastingDisposable != null && !fastingDisposable.isDisposed())
            fastingDisposable.dispose();

        if (chogadiyaDisposable != null && !chogadiyaDisposable.isDisposed())
            chogadiyaDisposable.dispose();
    }


    /**
     * The empty string is passed as the repository's third argument. A failure posts null, so
     * observers must accept a null list as well as a possibly empty one.
     */
    public void fetchBanners(Context context, String language, String screen) {
        LogUtil.debug("homeviewmodel","req for banner api");
        Log.e("fetchBannerData",language+" : "+screen);
        BannerRepository.getInstance().refreshBanners(context, language, "", screen, new BannerCallback() {
            @Override
            public void onFailure(String errorMessage) {
                LogUtil.debug("homeviewmodel",errorMessage);
                banners.postValue(null);
            }

            @Override
            public void onSuccess(List<BannerData> bannerList) {
                // bannerList.size() here assumes the repository never reports success with a null
                // list.
                LogUtil.debug("homeviewmodel","res from banner api "+bannerList.size());
                banners.postValue(bannerList);
            }
        });
    }


    public void fetchChogadiya() {
        LogUtil.error("homeviewmodel", "req fetching chogadiya data...");
        // Even though observeOn(io) is used, the handler runs on a background thread, so
        // handleChogadiya must use postValue.
        chogadiyaDisposable = Observable.fromCallable(() -> SocialEventManager.getInstance().getCalendarYears()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(list -> handleChogadiya(list));
    }

    public MutableLiveData<ArrayList<ChogadiyaItem>> getChogadiyaLiveData() {
        return chogadiya;
    }

    /**
     * The zodiac name comes from stored preferences, not from the dob argument, and is passed to
     * loadDaily as the last argument.
     */
    public void fetchHoroscope(Context context,String userId,String dob,String birthTime,String date) {
        String zodiac = getZodiacSignName(context);
        LogUtil.debug("homeviewmodel","horo daily date "+date);
        HoroscopeRepository.getInstance().loadDaily(context,userId,dob,birthTime,date, new HoroscopeCallback() {
            @Override
            public void onError(String errorMessage) {
                // On error, a HoroscopeData whose date is empty is posted instead of null, so
                // observers always receive an object.
                HoroscopeData errorData = new HoroscopeData();
                errorData.date = "";
                horoscope.postValue(errorData);
            }

            @Override
            public void onSuccess(HoroscopeData horoscopeData) {
                horoscope.postValue(horoscopeData);
            }
        }, zodiac);
    }

    public void fetchDiscount(Context context) {
        SocialEventManager.getInstance().fetchCurrentEvent(new OfferCallback() {
            @Override
            public void onSuccess(DiscountData data) {
                    discount.postValue(data);
                }

            @Override
            public void onFailure(String errorMessage) {
                    LogUtil.error("discountApi", errorMessage);

                }
            });
        }

    /**
     * Results go straight to the caller's callback instead of a LiveData, with the user id taken
     * from Utils.getUserBeen() and the application instance as context.
     */
    public void sendRequest(String filter, SocialEventClient.EventsCallback socialEventFetchListener) {
        SocialEventClient.getInstance().fetchFilteredEvents(socialEventFetchListener, filter, Utils.getUserBeen().getUserId(),CalendarApplication.getInstance());
    }


    public void fetchFasting() {
        LogUtil.error("homeviewmodel", "req for fetching fasting data");
        // A null from getFastingDays is replaced with an empty list, because an RxJava
        // fromCallable that returns null signals an error instead of emitting.
        fastingDisposable = Observable.fromCallable(() -> {
            List<FastingDaysBean> d = SocialEventManager.getInstance().getFastingDays(Calendar.getInstance());
            if (d == null)
                d = new ArrayList<>();
            return d;
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(list -> handleFasting(list));
    }

    public MutableLiveData<FastingDaysBean> getFastingLiveData() {
        return fasting;
    }

    public void fetchHolidays() {
        LogUtil.error("homeviewmodel", "req fetching holiday data");
        // Same null guard as fetchFasting. The data is a list of groups, and handleHolidays reads
        // only the first one.
        holidayDisposable = Observable.fromCallable(() -> {
            List<List<HolidaysDaysBean>> d = SocialEventManager.getInstance().getHolidayList(Calendar.getInstance());
            if (d == null)
                d = new ArrayList<>();
            return d;
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(list -> handleHolidays(list));
    }

    public MutableLiveData<HolidaysDaysBean> getHolidaysLiveData() {
        return holidays;
    }

    public void fetchPromotion() {
        Log.e("homeviewmodel", "request for menu promotion data..");
        SocialEventManager.getInstance().loadMenuPromotion(this);
    }

    MutableLiveData<PromotionResponseData> getPromotionLiveData() {
        return promotion;
    }


    public MutableLiveData<PanchangBeen> getPanchangLiveData() {
        return panchang;
    }

    public void fetchPanchang(Calendar c) {
        // Each call replaces panchangDisposable, so onCleared can dispose only the latest panchang
        // request.
        panchangDisposable = Observable.fromCallable(() -> SocialEventManager.getInstance().getPanchang(c)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(panchangBeen -> handlePanchang(panchangBeen));

    }


}
