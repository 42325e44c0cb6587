/*
 * Receives the result of the Horo rewarded load that HoroRewardLoader starts. On success it stores
 * the ad in the manager's horoRewardedAd for a later show. On failure it tells the loader's
 * listener to fall back, using the fb tag and id 1.
 */
package com.bravalia.qualetec.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.panchang.malayalamcalender.R;

class HoroRewardLoadCallback extends RewardedAdLoadCallback {

    final HoroRewardLoader loader;

    HoroRewardLoadCallback(HoroRewardLoader horoRewardLoader) {
        this.loader = horoRewardLoader;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        loader.manager.horoRewardedAd = rewardedAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        loader.listener.onReward(loader.activity.getString(R.string.fb_tag), 1);
    }
}
