/*
 * Loads fasting days and holidays for a calendar off the main thread and publishes them through
 * LiveData. Each load runs the SocialEventManager query on the io scheduler and posts the result,
 * and onCleared disposes both stored subscriptions.
 */
package com.bravalia.qualetec.holiday;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

public class HolidayViewModel extends ViewModel {

    public MutableLiveData<List<FastingDaysBean>> fastingDays = new MutableLiveData<>();
    public MutableLiveData<List<List<HolidaysDaysBean>>> holidayDays = new MutableLiveData<>();

    private Disposable fastingDisposable, holidayDisposable;


    /**
     * postValue is needed because results arrive on an io thread; throws Throwable matches
     * RxJava's Consumer signature.
     */
    private void postFastingDays(List<FastingDaysBean> days) throws Throwable {
        fastingDays.postValue(days);
    }

    private void postHolidayDays(List<List<HolidaysDaysBean>> days) throws Throwable {
        holidayDays.postValue(days);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (fastingDisposable != null && !fastingDisposable.isDisposed())
            fastingDisposable.dispose();
        if (holidayDisposable != null && !holidayDisposable.isDisposed())
            holidayDisposable.dispose();
    }

    public void loadFastingDays(final Calendar calendar) {
        // The field holds the latest subscription, which is the one onCleared disposes.
        fastingDisposable = Observable.fromCallable(() -> SocialEventManager.getInstance().getFastingDays(calendar))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::postFastingDays);
    }

    public void loadHolidays(final Calendar calendar) {
        holidayDisposable = Observable.fromCallable(() -> SocialEventManager.getInstance().getHolidays(calendar))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::postHolidayDays);

    }
}
