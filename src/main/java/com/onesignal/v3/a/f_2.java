/*
 * Maps DIRECT, INDIRECT and UNATTRIBUTED to case numbers 1, 2 and 3. Any other constant stays 0
 * and falls to a switch's default branch.
 */
package com.onesignal.v3.a;

import com.onesignal.influence.domain.OSInfluenceType;

// Ordinal lookup table for switches over OSInfluenceType.
public final class f_2 {
    public static final int[] $SwitchMap$com$onesignal$influence$domain$OSInfluenceType = new int[OSInfluenceType.values().length];

    static {
        $SwitchMap$com$onesignal$influence$domain$OSInfluenceType[OSInfluenceType.DIRECT.ordinal()] = 1;
        $SwitchMap$com$onesignal$influence$domain$OSInfluenceType[OSInfluenceType.INDIRECT.ordinal()] = 2;
        $SwitchMap$com$onesignal$influence$domain$OSInfluenceType[OSInfluenceType.UNATTRIBUTED.ordinal()] = 3;
    }
}
