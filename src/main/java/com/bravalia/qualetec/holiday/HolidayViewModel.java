package com.bravalia.qualetec.holiday;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t;

import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;

import io.reactivex.c0.g.a;
import io.reactivex.rxjava3.core.l;
import io.reactivex.rxjava3.disposables.c;

import java.util.Calendar;
import java.util.List;

/**
 * Exposes fasting days and holiday groups as observable fields. It keeps both subscriptions so
 * they can be disposed when the model is cleared.
 */
public class HolidayViewModel extends ViewModel {

    public t<List<FastingDaysBean>> fastingDays = new t<>();
    public t<List<List<HolidaysDaysBean>>> holidayDays = new t<>();

    private c fastingDisposable, holidayDisposable;


    private void postFastingDays(List<FastingDaysBean> days) throws Throwable {
        fastingDays.m(days);
    }

    private void postHolidayDays(List<List<HolidaysDaysBean>> days) throws Throwable {
        holidayDays.m(days);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The null checks cover a model cleared before its load method ran.
        if (fastingDisposable != null && !fastingDisposable.isDisposed())
            fastingDisposable.dispose();
        if (holidayDisposable != null && !holidayDisposable.isDisposed())
            holidayDisposable.dispose();
    }

    public void loadFastingDays(final Calendar calendar) {
        fastingDisposable = l.c(SocialEventManager.getInstance().getFastingDays(calendar))
                .i(a.a())
                .d(a.a())
                .f(this::postFastingDays);
    }

    public void loadHolidays(final Calendar calendar) {
        holidayDisposable = l.c(SocialEventManager.getInstance().getHolidays(calendar))
                .i(a.a())
                .d(a.a())
                .f(this::postHolidayDays);

    }
}
