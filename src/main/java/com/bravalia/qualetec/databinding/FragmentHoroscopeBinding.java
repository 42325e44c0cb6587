/*
 * Abstract binding for the horoscope screen. It stores the back and share buttons, the date, sign
 * picture and sign spinner, the included period tabs, the progress and message views, and the
 * prediction with its detail texts, all handed over by a subclass constructor. The click listener
 * field is written by the subclass through the abstract setClickListener and read back by
 * getClickListener.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Views of the horoscope screen: sign, date, period tabs, the prediction and its details.
 */
public abstract class FragmentHoroscopeBinding extends ViewDataBinding {
    @NonNull
    public final Button ivBack;
    @NonNull
    public final Button ivShare;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final ImageView ivRashi;
    @NonNull
    public final Spinner spinnerRashi;
    /**
     * An included layout with a binding of its own, not a plain view.
     */
    @NonNull
    public final ContentHoroscopeTabBinding periodTabs;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView tvPrediction;
    @NonNull
    public final LinearLayout layoutDetails;
    @NonNull
    public final TextView tvMonetaryGains;
    @NonNull
    public final TextView tvLoveLife;
    @NonNull
    public final TextView tvHealth;
    @NonNull
    public final TextView tvLuckyNumber;
    @NonNull
    public final TextView tvLuckyColour;
    @Nullable
    protected OnViewClickListener mClickListener;

    /**
     * The argument order fixes which found view lands in which field; FragmentHoroscopeBinding2
     * passes them from its mapped slots.
     */
    protected FragmentHoroscopeBinding(Object bindingComponent, View root, int localFieldCount, Button ivBack,
            Button ivShare, TextView tvDate, ImageView ivRashi, Spinner spinnerRashi, ContentHoroscopeTabBinding periodTabs,
            ProgressBar progressBar, TextView tvMessage, LinearLayout layoutContent, TextView tvPrediction,
            LinearLayout layoutDetails, TextView tvMonetaryGains, TextView tvLoveLife, TextView tvHealth,
            TextView tvLuckyNumber, TextView tvLuckyColour) {
        // localFieldCount comes unchanged from the subclass.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.tvDate = tvDate;
        this.ivRashi = ivRashi;
        this.spinnerRashi = spinnerRashi;
        this.periodTabs = periodTabs;
        this.progressBar = progressBar;
        this.tvMessage = tvMessage;
        this.layoutContent = layoutContent;
        this.tvPrediction = tvPrediction;
        this.layoutDetails = layoutDetails;
        this.tvMonetaryGains = tvMonetaryGains;
        this.tvLoveLife = tvLoveLife;
        this.tvHealth = tvHealth;
        this.tvLuckyNumber = tvLuckyNumber;
        this.tvLuckyColour = tvLuckyColour;
    }

    /**
     * FragmentHoroscopeBinding2 stores the listener in mClickListener and passes it to the period
     * tabs on its next pass.
     */
    public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

    @Nullable
    public OnViewClickListener getClickListener() {
        // Null until a listener is set.
        return mClickListener;
    }
}
