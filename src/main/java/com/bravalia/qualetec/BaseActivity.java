package com.bravalia.qualetec;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.qualetec.ads.AdHelper;

/**
 * Base of the list screens: an action the user starts there (opening a form) runs once the
 * full-screen ad is closed, or at once when none is ready (ad-free users, no ad loaded).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Told when the action may run, or why it could not.
     */
    public interface ActionCallback {
        void onSuccess();

        void onError(Throwable t);
    }

    private AdHelper adHelper;

    public void runWithCallback(ActionCallback callback) {
        showWithCallback(callback);
    }

    public void showWithCallback(ActionCallback callback) {
        try {
            if (adHelper == null) {
                adHelper = new AdHelper(this);
            }
            adHelper.showInterstitial(this, callback::onSuccess);
        } catch (RuntimeException e) {
            callback.onError(e);
        }
    }

    @Override
    protected void onDestroy() {
        if (adHelper != null) {
            adHelper.destroy();
        }
        super.onDestroy();
    }
}
