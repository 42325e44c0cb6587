/*
 * Receives the result of the Kundali rewarded load that KundaliRewardLoader starts. On success it
 * stores the ad in the manager's kundaliRewardedAd for showKundaliRewardedAd. On failure it asks
 * the loader's listener to fall back, using the fb tag and id 1.
 */
package com.bravalia.qualetec.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.panchang.malayalamcalender.R;

class KundaliRewardLoadCallback extends RewardedAdLoadCallback {

    final KundaliRewardLoader loader;

    KundaliRewardLoadCallback(KundaliRewardLoader kundaliRewardLoader) {
        this.loader = kundaliRewardLoader;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        loader.manager.kundaliRewardedAd = rewardedAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        loader.listener.onReward(loader.activity.getString(R.string.fb_tag), 1);
    }
}
