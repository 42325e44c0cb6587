/*
 * Loads the muhurat lists for a month on an RxJava IO thread and publishes them through LiveData,
 * so the fragment observes results instead of calling the loader. Each fetchMuhurats call starts a
 * new subscription and overwrites the stored Disposable, which onCleared then disposes.
 */
package com.bravalia.qualetec.shubmuhurath;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.SocialEventManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

public class MuhuratViewModel extends ViewModel {

    private final MutableLiveData<List<List<ShubMuhuruthBean>>> muhuratLiveData = new MutableLiveData<>();
    private Disposable disposable;


    private void onDataFetched(List<List<ShubMuhuruthBean>> muhurats) throws Throwable {
        LogUtil.error("shubhmuhurath_vm", "fetched shubhmuhurth data");
        // postValue is used because this runs on an IO scheduler thread; LiveData hands the value
        // to its observers on the main thread.
        muhuratLiveData.postValue(muhurats);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposable.isDisposed())
            disposable.dispose();
    }

    public MutableLiveData<List<List<ShubMuhuruthBean>>> getMuhuratLiveData(){
        return muhuratLiveData;
    }

    public void fetchMuhurats(Calendar calendar) {
        LogUtil.error("shubhmuhurath_vm", "req for fetching shubhmuhurth data");
        // The Calendar is read when the callable runs on the IO thread, not at the moment this
        // method is called.
        disposable = Observable.fromCallable(() -> SocialEventManager.getInstance().getShubMuhurath(calendar)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(this::onDataFetched);
    }
}
