/*
 * Two identical tables map DIRECT to 1 and INDIRECT to 2. Any other type stays 0 and falls to a
 * switch's default branch.
 */
package com.onesignal.v3.a;

import com.onesignal.influence.domain.OSInfluenceType;

// Ordinal lookup tables for switches over OSInfluenceType.
public final class a {
    public static final int[] $SwitchMap$com$onesignal$influence$domain$OSInfluenceType = new int[OSInfluenceType.values().length];
    /**
     * Declared without an initializer, so this final field gets its only assignment in the static
     * block, after the first table is filled.
     */
    public static final int[] $SwitchMap$com$onesignal$influence$domain$OSInfluenceType$;

    static {
        OSInfluenceType direct = OSInfluenceType.DIRECT;
        $SwitchMap$com$onesignal$influence$domain$OSInfluenceType[direct.ordinal()] = 1;
        OSInfluenceType indirect = OSInfluenceType.INDIRECT;
        $SwitchMap$com$onesignal$influence$domain$OSInfluenceType[indirect.ordinal()] = 2;
        $SwitchMap$com$onesignal$influence$domain$OSInfluenceType$ = new int[OSInfluenceType.values().length];
        $SwitchMap$com$onesignal$influence$domain$OSInfluenceType$[direct.ordinal()] = 1;
        $SwitchMap$com$onesignal$influence$domain$OSInfluenceType$[indirect.ordinal()] = 2;
    }
}
