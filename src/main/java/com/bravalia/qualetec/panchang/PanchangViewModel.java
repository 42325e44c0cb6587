/*
 * Holds the latest panchang in LiveData for observers such as PanchangFragment. loadMonth fetches
 * it through SocialEventManager on an io thread and publishes it with postValue, which delivers it
 * on the main thread. disposable refers to the subscription of the latest loadMonth call, and
 * onCleared disposes it if it is still active.
 */
package com.bravalia.qualetec.panchang;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.Utilis.LogUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.Objects;

public class PanchangViewModel extends ViewModel   {

    private Disposable disposable;
    private final MutableLiveData<PanchangBeen> panchangLive =
            new MutableLiveData<>();

    private void publishPanchang(PanchangBeen been) throws Throwable {
        try {
            // postValue can be called off the main thread. If several values are posted before the
            // main thread runs, only the last one is delivered.
            panchangLive.postValue(been);
        } catch (Exception e) {
            LogUtil.error("errrpanchanviewmodel", Objects.requireNonNull(e.getLocalizedMessage()));
            e.printStackTrace();
        }

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public MutableLiveData<PanchangBeen> getPanchangLive() {
        return panchangLive;
    }

    /**
     * Both the fetch and the subscriber run on io threads; results reach the UI only through
     * postValue in publishPanchang.
     */
    public void loadMonth(Calendar calendar) {
        disposable =
                Observable.fromCallable(() ->
                        SocialEventManager.getInstance()
                                .getPanchang(calendar))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(this::publishPanchang);
    }
}
