/*
 * Supplies the calendar screen's month data. It starts the event and panchang background workers
 * for a month, returns a database LiveData of day entities from the first to the last day of that
 * month, and passes emoji lookups to SocialEventManager. The disposables container is disposed in
 * onCleared.
 */
package com.bravalia.qualetec.calendar;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.CalendarApplication;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.database.entities.CalendarDayEntity;
import com.bravalia.qualetec.emoji.EmojiBean;
import com.bravalia.qualetec.network.workmanager.WorkManagerGetGoogleEvent;
import com.bravalia.qualetec.network.workmanager.WorkManagerGetPanchang;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarViewModel extends AndroidViewModel {
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public CalendarViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Enqueues both workers for the month of the given Calendar.
     */
    public void startWorkers(Calendar currentCal) {
        WorkManagerGetGoogleEvent.Companion.startManager(getApplication(), currentCal);
        WorkManagerGetPanchang.Companion.startManager(getApplication(), currentCal);
    }

    /**
     * Changes the caller's Calendar. For example, 15 Feb 2024 10:30 gives an end of 29 Feb 00:00
     * and a start of 1 Feb 00:00, and the caller's calendar is left at 1 Feb 00:00. The end is
     * read before the date moves to day 1.
     */
    public LiveData<List<CalendarDayEntity>> getCalendarItems(Calendar currentCal) {
        Log.e("getCalendarItems", Utils.getStringByCalendar(currentCal, "dd-MM-yyyy"));
        currentCal.set(Calendar.HOUR_OF_DAY, 0);
        currentCal.set(Calendar.MINUTE, 0);
        currentCal.set(Calendar.SECOND, 0);
        currentCal.set(Calendar.MILLISECOND, 0);
        currentCal.set(Calendar.DATE, currentCal.getActualMaximum(Calendar.DATE));
        Date endDate = currentCal.getTime();
        currentCal.set(Calendar.DATE, 1);
        Date startDate = currentCal.getTime();
        return CalendarApplication.getDatabase().notesRangeDao().observeNotesBetween(startDate, endDate);
    }
    public List<EmojiBean> getEmojis(Context context, int month, int year){
        return SocialEventManager.getInstance().getEmojis(context,month,year);
    }
}
