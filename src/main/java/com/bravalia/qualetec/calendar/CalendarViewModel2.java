/*
 * View model that reads and updates emoji records and loads the month's holiday sections in the
 * background. fetchHolidays runs SocialEventManager on an io thread and publishes the result
 * through holidayLiveData with postValue, because the result is also observed on an io thread.
 * Only the most recent holiday subscription is kept, and onCleared disposes it.
 */
package com.bravalia.qualetec.calendar;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.emoji.EmojiBean;
import com.bravalia.qualetec.emoji.EmojiDatabase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarViewModel2 extends AndroidViewModel {

    /**
     * Each fetchHolidays call overwrites this, so only the latest subscription is disposed in
     * onCleared.
     */
    private Disposable disposable;

    public CalendarViewModel2(Application app) {
        super(app);
    }

    /**
     * Receives a value only through postValue, since fetches complete off the main thread.
     */
    public MutableLiveData<List<List<HolidaysDaysBean>>> holidayLiveData = new MutableLiveData<>();

    public void updateEmojiCount(Context context, int month, int day, int emojiId, int year) {
        // Writes to the emoji database on the calling thread.
        EmojiDatabase.getInstance(context).emojiDao().updateCount(month, day, emojiId, year);
    }


    public void saveEmoji(Context context, EmojiBean details) {
        SocialEventManager.getInstance().saveEmoji(context, details);
    }

    /**
     * The argument order is month, then year.
     */
    public List<EmojiBean> getEmojis(Context context, int month, int year) {
        return SocialEventManager.getInstance().getEmojis(context, month, year);
    }

    public void fetchHolidays(Calendar calendar) {
        LogUtil.error("dayzoom_view_model", "req fetching holiday data...");
        disposable =
                Observable.fromCallable(() -> {
                            List<List<HolidaysDaysBean>> data = SocialEventManager.getInstance().getHolidayList(calendar);
                            // A null result becomes an empty list, so observers never receive null
                            // from this path.
                            return data != null ? data : new ArrayList<>();
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io()).subscribe(res -> {
                            onHolidaysFetched(res);
                        });
    }

    private void onHolidaysFetched(List data) throws Throwable {
        LogUtil.error("dayzoom_view_model", "fetched holiday data...");
        holidayLiveData.postValue(data);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Skips the dispose when no fetch has run or when it has already been disposed.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

}
