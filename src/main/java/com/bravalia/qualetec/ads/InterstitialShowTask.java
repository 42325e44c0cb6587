/*
 * Runs two seconds after InterstitialInitializer schedules it. It shows the manager's interstitial
 * and then closes the progress dialog, but does nothing if the activity is finishing or destroyed
 * by then.
 */
package com.bravalia.qualetec.ads;

class InterstitialShowTask implements Runnable {

    final InterstitialInitializer initializer;

    InterstitialShowTask(InterstitialInitializer interstitialInitializer) {
        this.initializer = interstitialInitializer;
    }

    @Override
    public void run() {
        if (initializer.activity.isFinishing() || initializer.activity.isDestroyed()) {
            return;
        }
        initializer.manager.interstitialAd.show(initializer.activity);
        initializer.manager.progressDialog.dismiss();
    }
}
