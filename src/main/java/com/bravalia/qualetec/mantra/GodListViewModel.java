/*
 * Holds the god list for the mantra screen as LiveData from MantraRepository, requested once in
 * the constructor with the language from Utils.getLanguageForServer(0), so that request lasts as
 * long as this ViewModel.
 */
package com.bravalia.qualetec.mantra;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import com.bravalia.qualetec.Utilis.Utils;
import com.cymelin.core.MantraRepository;
import com.lanmevo.mantra.data.entity.GodModel;

import java.util.List;

public class GodListViewModel extends AndroidViewModel {

    public LiveData<List<GodModel>> godList;

    public GodListViewModel(@NonNull Application application) {
        super(application);
        Log.e("GodListFragViewModel", "1");
        godList = new MantraRepository(application).getGods(Utils.getLanguageForServer(0));
    }
}
