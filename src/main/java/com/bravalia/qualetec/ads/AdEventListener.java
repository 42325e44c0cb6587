/*
 * Callback for an ad's reward and for numeric ad status events.
 */
package com.bravalia.qualetec.ads;

public interface AdEventListener {

    void onReward(String rewardType, int rewardAmount);
    void onAdEvent(int status);
}
