/*
 * Abstract holder for the horoscope tab's sign rows, close button and click listener. A subclass
 * supplies the concrete views and decides when clicks get wired. Callers set the listener through
 * setClickListener and read it back through getClickListener.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * The rashi chooser: one row per sign and a close button, each sending its click to clickListener.
 */
public abstract class ActivityHoroscopeTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout meshLayout;
    @NonNull
    public final LinearLayout rishabhLayout;
    @NonNull
    public final LinearLayout mithunLayout;
    @NonNull
    public final LinearLayout karkLayout;
    @NonNull
    public final LinearLayout singhLayout;
    @NonNull
    public final LinearLayout kanyaLayout;
    @NonNull
    public final LinearLayout tulaLayout;
    @NonNull
    public final LinearLayout viruchikLayout;
    @NonNull
    public final LinearLayout dhanuLayout;
    @NonNull
    public final LinearLayout makarLayout;
    @NonNull
    public final LinearLayout kumbhLayout;
    @NonNull
    public final LinearLayout meenLayout;
    @NonNull
    public final Button ivClose;
    /**
     * Null until setClickListener is called. ActivityHoroscopeTabBinding2 reads it at click time
     * and skips the call while it is null.
     */
    @Nullable
    protected OnViewClickListener mClickListener;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The thirteen views come in zodiac order
     * and then the close button, the same order the subclass passes its slots 1 to 13.
     */
    protected ActivityHoroscopeTabBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout meshLayout, LinearLayout rishabhLayout, LinearLayout mithunLayout, LinearLayout karkLayout, LinearLayout singhLayout, LinearLayout kanyaLayout, LinearLayout tulaLayout, LinearLayout viruchikLayout, LinearLayout dhanuLayout, LinearLayout makarLayout, LinearLayout kumbhLayout, LinearLayout meenLayout, Button ivClose) {
        super(bindingComponent, root, localFieldCount);
        this.meshLayout = meshLayout;
        this.rishabhLayout = rishabhLayout;
        this.mithunLayout = mithunLayout;
        this.karkLayout = karkLayout;
        this.singhLayout = singhLayout;
        this.kanyaLayout = kanyaLayout;
        this.tulaLayout = tulaLayout;
        this.viruchikLayout = viruchikLayout;
        this.dhanuLayout = dhanuLayout;
        this.makarLayout = makarLayout;
        this.kumbhLayout = kumbhLayout;
        this.meenLayout = meenLayout;
        this.ivClose = ivClose;
    }

    /**
     * Implementations must store the listener in mClickListener, since getClickListener returns
     * that field.
     */
    public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

    @Nullable
    public OnViewClickListener getClickListener() {
        return mClickListener;
    }
}
