/*
 * Publishes the chogadiya lists of a date through LiveData. setDate and reloadForDate both ask
 * SocialEventManager for the lists and replace the held value.
 */
package com.bravalia.qualetec.chogadiya;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bravalia.qualetec.SocialEventManager;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Holds the daytime and night chogadiya lists of the chosen date.
 */
public class ChogadiyaViewModel extends ViewModel {

    private final MutableLiveData<ArrayList<ArrayList<ChogadiyaItem>>> chogaData = new MutableLiveData<>();

    public void setDate(Calendar calendar) {
        // setValue must run on the main thread, and observers receive the new lists at once.
        chogaData.setValue(SocialEventManager.getInstance().getCalendarMonths(calendar));
    }

    public void reloadForDate(Calendar calendar) {
        setDate(calendar);
    }

    public MutableLiveData<ArrayList<ArrayList<ChogadiyaItem>>> getChogaData() {
        return chogaData;
    }
}
