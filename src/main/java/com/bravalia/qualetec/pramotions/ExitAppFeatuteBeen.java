/*
 * Holds the icon, text and accept-button label of one exit feature sheet, built by a factory from
 * a count. The three fields are final and set only in the constructor, so a sheet cannot change
 * once made.
 */
package com.bravalia.qualetec.pramotions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.panchang.malayalamcalender.R;

/**
 * One exit feature sheet: the feature it offers instead of leaving. Count 1 offers the music page,
 * 2 the panchang and 3 the calendar, matching HomeActivity's accept actions.
 */
public class ExitAppFeatuteBeen {

    private final Drawable icon;
    private final String description;
    private final String accept_button;

    public ExitAppFeatuteBeen(Drawable icon, String description, String accept_button) {
        this.icon = icon;
        this.description = description;
        this.accept_button = accept_button;
    }

    /**
     * Any count other than 1 or 2, including 0, negative or larger values, falls to the default
     * and gives the calendar sheet; for example count 3 and count 7 both give the calendar texts.
     * Every case uses the same placeholder icon, so only the two strings differ between sheets.
     */
    public static ExitAppFeatuteBeen getExitFeeatureBeen(int count, Context context) {
        switch (count) {
            case 1:
                return new ExitAppFeatuteBeen(ContextCompat.getDrawable(context, R.drawable.home_placeholder_icon),
                        context.getString(R.string.exit_feature_music), context.getString(R.string.exit_feature_music_button));
            case 2:
                return new ExitAppFeatuteBeen(ContextCompat.getDrawable(context, R.drawable.home_placeholder_icon),
                        context.getString(R.string.exit_feature_panchang), context.getString(R.string.exit_feature_panchang_button));
            default:
                return new ExitAppFeatuteBeen(ContextCompat.getDrawable(context, R.drawable.home_placeholder_icon),
                        context.getString(R.string.exit_feature_calendar), context.getString(R.string.exit_feature_calendar_button));
        }
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getAccept_button() {
        return accept_button;
    }
}
