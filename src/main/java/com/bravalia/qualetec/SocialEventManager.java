/*
 * A process-wide facade that screens use for calendar data, social events, offers, emojis, mantra
 * downloads, playlists, weather and promotions. Most calls are forwarded to a repository or
 * client, some held as fields and some fetched as singletons. It also keeps shared screen state:
 * the current social event, the participant list and a LiveData of parameters. The single instance
 * is created on the first getInstance call and dropped by clear, after which getInstance builds a
 * fresh one while older references keep the old object.
 */
package com.bravalia.qualetec;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.CalendarApplication;
import com.dana.socialevent.beens.ResponseParticipantsBeen;
import com.dana.socialevent.beens.SocialEventsPayload;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.api.ApiClient;
import com.bravalia.qualetec.api.DiscountData;
import com.bravalia.qualetec.api.OfferCallback;
import com.bravalia.qualetec.api.OfferService;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.chogadiya.CalendarEntryRepository;
import com.bravalia.qualetec.chogadiya.ChogadiyaItem;
import com.bravalia.qualetec.emoji.EmojiBean;
import com.bravalia.qualetec.emoji.EmojiDatabase;
import com.bravalia.qualetec.holiday.HolidayLoader;
import com.bravalia.qualetec.mantra.DownloadTask;
import com.bravalia.qualetec.panchang.PanchangBeen;
import com.bravalia.qualetec.panchang.PanchangRepository;
import com.bravalia.qualetec.pramotions.MenuPramotionHelper;
import com.bravalia.qualetec.shubmuhurath.ShubMuhuruthBean;
import com.bravalia.qualetec.weather.WeatherRepository;
import com.lanritec.model.PromotionResponseData;
import com.lanmevo.mantra.data.entity.MusicModel;
import com.torletor.api.SocialEventClient;
import com.youtube.api.PlaylistFetcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SocialEventManager {

    private static SocialEventManager instance;
    /**
     * Starts as an empty event, so getSocialEvent returns non-null until a caller sets null.
     */
    private SocialEventResponeBeen socialEvent = new SocialEventResponeBeen();
    List<ResponseParticipantsBeen> participants = new ArrayList<>();

    /**
     * Receives values from setParams, and observers get the latest map.
     */
    public MutableLiveData<HashMap<String, String>> paramsLiveData =
            new MutableLiveData<>();

    PanchangRepository panchangRepo = new PanchangRepository();
    private HolidayLoader holidayRepo = new HolidayLoader();
    private CalendarEntryRepository calendarRepo = new CalendarEntryRepository();
    private final WeatherRepository weatherRepo = new WeatherRepository();
    /**
     * Set by loadMenuPromotion and kept so that clear can detach its callback.
     */
    private MenuPramotionHelper promotionHelper;

    private SocialEventManager() {
    }


    public static SocialEventManager getInstance() {
        if (instance == null) {
            instance = new SocialEventManager();
        }
        return instance;
    }

    /**
     * Refers only to the task from the latest startMantraTask call.
     */
    private DownloadTask mantraTask;

    public void setSocialEvent(SocialEventResponeBeen socialEvent) {
        this.socialEvent = socialEvent;
    }

    /**
     * Acts only while the task is RUNNING, interrupting it and deleting its local file. A pending
     * or finished task is left alone.
     */
    public void cancelMantraTask() {
        if (mantraTask != null && mantraTask.getStatus() == AsyncTask.Status.RUNNING) {
            mantraTask.cancel(true);
            mantraTask.deleteLocalFile();
        }
    }

    public void updateSocialEvent(String id, SocialEventClient.EventUpdateCallback callBack,SocialEventsPayload payload){
        SocialEventClient.getInstance().updateEvent(id, payload, callBack, CalendarApplication.getInstance());
    }

    /**
     * Asks the offer service for the current offers for this app's package.
     */
    public void fetchCurrentEvent(OfferCallback callback) {
        Retrofit client = ApiClient.getClient();

        OfferService eventAdapter = client.create(OfferService.class);
        Call<ArrayList<DiscountData>> userDetailsEntityCall = eventAdapter.getOffers(CalendarApplication.getInstance().getPackageName(), "current");

        userDetailsEntityCall.enqueue(new Callback<ArrayList<DiscountData>>() {
            @Override
            public void onFailure(Call<ArrayList<DiscountData>> call, Throwable t) {
                // The message passed on can be null if the throwable has none.
                callback.onFailure(t.getMessage());
            }

            @Override
            public void onResponse(Call<ArrayList<DiscountData>> call, Response<ArrayList<DiscountData>> response) {

                // Only the first offer is checked, and onSuccess fires only when it exists and is
                // active. An empty or null body, an error response or an inactive first offer
                // produce no callback at all, so callers get no signal in those cases.
                if (response.body() != null && response.body().size() > 0) {
                    DiscountData discount = response.body().get(0);
                    if (discount != null) {
                        if (response.body().get(0).getActive())
                            callback.onSuccess(discount);
                    }
                }

            }
        });
    }

    /**
     * The insert runs on the calling thread through the DAO.
     */
    public void saveEmoji(Context context, EmojiBean emojiBean) {
        EmojiDatabase emojiDatabase = EmojiDatabase.getInstance(context);
        emojiDatabase.emojiDao().insert(emojiBean);
    }


    /**
     * Appends to whatever list is current, including one given to setParticipants.
     */
    public void addParticipants(List<ResponseParticipantsBeen> participantsBeen) {
        participants.addAll(participantsBeen);
    }

    public void submitSocialEvent(SocialEventClient.SaveCallback saveCallback, SocialEventsPayload payload) {
        SocialEventClient.getInstance().createEvent(payload, saveCallback, CalendarApplication.getInstance());
    }

    /**
     * The new task replaces the stored reference without stopping an earlier one, so
     * cancelMantraTask can reach only this task. The download starts from the mantra's link.
     */
    public void startMantraTask(MusicModel mantra, DownloadTask.DownloadListener downloadListener) {
        mantraTask = new DownloadTask(downloadListener, mantra);
        mantraTask.execute(mantra.getLink());
    }

    public void loadSocialCategories(SocialEventClient.CategoriesCallback callback) {
        SocialEventClient client = SocialEventClient.getInstance();
        client.fetchCategories(callback, Utils.getLanguageForServer(0), CalendarApplication.getInstance());

    }

    public List<EmojiBean> getEmojis(Context context, int month, int year) {
        EmojiDatabase emojiDatabase = EmojiDatabase.getInstance(context);
        return emojiDatabase.emojiDao().getEmojis(month, year);
    }


    public List<List<ShubMuhuruthBean>> getShubMuhurath(Calendar calendar) {
        return panchangRepo.getMonthMuhurats(calendar);
    }

    /**
     * Returns the live list, not a copy, so changes made by one caller are seen by every user of
     * the manager.
     */
    public List<ResponseParticipantsBeen> getParticipants() {
        return participants;
    }

    /**
     * Fetches the playlists page at pageToken through PlaylistFetcher.
     */
    public void fetchPlaylists(PlaylistFetcher.PlaylistListener listener, String pageToken) {
        PlaylistFetcher fetcher = PlaylistFetcher.getInstance();
        fetcher.fetchPlaylists(listener, pageToken);
    }

    public void fetchPlaylistItems(PlaylistFetcher.PlaylistItemListener listener, String playlistId, String token) {
        PlaylistFetcher fetcher = PlaylistFetcher.getInstance();
        fetcher.fetchPlaylistItems(listener, playlistId, token);
    }

    public SocialEventResponeBeen getSocialEvent() {
        return socialEvent;
    }

    public void fetchVideo(PlaylistFetcher.VideoListener listener, String videoid) {
        PlaylistFetcher fetcher = PlaylistFetcher.getInstance();
        fetcher.fetchVideo(listener, videoid);
    }

    public void loadWeather(WeatherRepository.WeatherCallback callback, String city) {
        weatherRepo.fetchWeather(callback, city);
    }

    public ArrayList<ArrayList<ChogadiyaItem>> getCalendarMonths(Calendar date) {
        return calendarRepo.getMonthItems(date);
    }

    public ArrayList<ChogadiyaItem> getCalendarYears() {
        return calendarRepo.getItems();
    }

    /**
     * Each call builds a new helper, and clear detaches the callback of only the latest one.
     */
    public void loadMenuPromotion(PromotionCallback callback) {
        promotionHelper = new MenuPramotionHelper(callback);
        promotionHelper.getMenuPramotionData();
    }


    public List<FastingDaysBean> getFastingDays(Calendar date) {
        return panchangRepo.getMonthFestivals(date);
    }

    /**
     * Month-wide lookup; getHolidayList makes the same kind of query through the repository's day
     * method.
     */
    public List<List<HolidaysDaysBean>> getHolidays(Calendar date) {
        return holidayRepo.getMonthHolidays(date);
    }

    public PanchangBeen getPanchang(Calendar date) {
        return panchangRepo.getDayPanchang(date);
    }

    /**
     * Returns the repository's month JSON for date.
     */
    public JSONObject getPanchangJson(Calendar date) {
        return panchangRepo.loadMonthJson(date);
    }

    public List<List<HolidaysDaysBean>> getHolidayList(Calendar date) {
        return holidayRepo.getDayHolidays(date);
    }

    /**
     * Afterwards, calling getHolidays, getHolidayList, getCalendarMonths or getCalendarYears on a
     * reference kept from before throws NullPointerException, since those repositories are null.
     * The panchang and weather delegates are untouched.
     */
    public void clear() {
        if (promotionHelper != null) {
            promotionHelper.setCallBack(null);
        }
        holidayRepo = null;
        calendarRepo = null;
        instance = null;
    }

    public void setParticipants(List<ResponseParticipantsBeen> participants) {
        this.participants = participants;
    }

    public void setParams(HashMap<String, String> params) {
        // postValue can be called from any thread, and values posted in quick succession before
        // delivery collapse into the last one.
        paramsLiveData.postValue(params);
    }

    public interface PromotionCallback {
        void onPromotionLoaded(PromotionResponseData data);
    }

}
