package com.bravalia.qualetec.panchang;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t;

import com.bravalia.qualetec.DataRepository;
import com.bravalia.qualetec.Utilis.LogUtil;

import io.reactivex.c0.g.a;
import io.reactivex.rxjava3.core.l;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.Objects;

/**
 * Holds the latest PanchangBeen for observers that share the activity-scoped instance.
 */
public class PanchangViewModel extends ViewModel   {

    private Disposable disposable;
    private final t<PanchangBeen> panchangLive =
            new t<>();

    private void publishPanchang(PanchangBeen been) throws Throwable {
        try {
            // Any exception raised while publishing is logged and not rethrown.
            panchangLive.m(been);
        } catch (Exception e) {
            LogUtil.error("errrpanchanviewmodel", Objects.requireNonNull(e.getLocalizedMessage()));
            e.printStackTrace();
        }

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes only the subscription from the latest loadMonth call.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public t<PanchangBeen> getPanchangLive() {
        return panchangLive;
    }

    public void loadMonth(Calendar calendar) {
        // Each call overwrites disposable, so only the newest subscription stays referenced.
        disposable =
                l.c(
                        DataRepository.getInstance()
                                .getPanchang(calendar))
                        .i(a.a())
                        .d(a.a())
                        .f(this::publishPanchang);
    }
}
