/*
 * Every entry starts at 0, so any channel other than NOTIFICATION (1) and IAM (2) falls to a
 * switch's default branch.
 */
package com.onesignal.t3.b;

import com.onesignal.influence.domain.OSInfluenceChannel;

// Ordinal lookup table for switches over OSInfluenceChannel.
public final class e_2 {
    public static final int[] $SwitchMap$com$onesignal$influence$domain$OSInfluenceChannel = new int[OSInfluenceChannel.values().length];

    static {
        $SwitchMap$com$onesignal$influence$domain$OSInfluenceChannel[OSInfluenceChannel.NOTIFICATION.ordinal()] = 1;
        $SwitchMap$com$onesignal$influence$domain$OSInfluenceChannel[OSInfluenceChannel.IAM.ordinal()] = 2;
    }
}
