/*
 * Binds the daily panchang screen: the date, day and today views, the icon, the native ad
 * container and an embedded ad layout binding are all found on the root by id. setPanchang and
 * setClickListener each store their value and set their own dirty bit. executeBindings then writes
 * the twenty value rows, the shared click listener on thirteen views, or both, depending on which
 * bits are set. The ad layout binding is invalidated, checked for pending work and executed
 * together with this one.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.panchang.PanchangBeen;
import com.panchang.malayalamcalender.R;

import java.util.List;

/**
 * fragment_panchangam: views are found by id. Each panchang value row shows the value's entries
 * joined by line breaks; the cards, the date bar and the arrows send their clicks to the click
 * listener.
 */
public class FragmentPanchangamBinding extends PanchangBinding {

    /**
     * Views that all receive the same click listener; each must exist in the layout, because
     * executeBindings calls setOnClickListener directly on the view it finds.
     */
    private static final int[] CLICKABLE = {R.id.cv_festival, R.id.cv_holidays, R.id.cv_shub, R.id.cv_tarabalam,
            R.id.cv_chandrabalam, R.id.cv_lagna, R.id.cv_panchaka, R.id.cv_share, R.id.tv_date, R.id.tv_today,
            R.id.iv_prev, R.id.iv_next, R.id.iv_back};

    /**
     * Dirty bits are 1 for the panchang, 2 for the listener and 4 for a full pass; the starting
     * value -1 has every bit set, so the first pass does everything.
     */
    private long mDirtyFlags = -1;

    public FragmentPanchangamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tv_date),
                root.findViewById(R.id.tv_day),
                root.findViewById(R.id.tv_today),
                root.findViewById(R.id.iv_panchang_icon),
                root.findViewById(R.id.native_ad_container),
                new LayoutAdBinding(bindingComponent, root.findViewById(R.id.layout_ad)));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPanchang(@Nullable PanchangBeen panchang) {
        this.mPanchang = panchang;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Earlier bits are overwritten; 4 alone is enough because both groups in
            // executeBindings test it.
            this.mDirtyFlags = 4;
        }
        // The ad binding is invalidated too, so a full refresh covers it.
        layoutAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the ad binding also counts as pending here.
        return layoutAd.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Joins the list's entries with line breaks: two entries give two lines, an empty list gives
     * the empty string, and a null list clears the text. String.join writes a null entry as the
     * text null.
     */
    private void setValue(int id, List<String> value) {
        ((TextView) getRoot().findViewById(id)).setText(value == null ? null : String.join("\n", value));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PanchangBeen panchang = this.mPanchang;
        // Mask 5 is the panchang bit or the full-pass bit. For example, after only
        // setClickListener the flags are 2, so this block is skipped.
        if ((dirtyFlags & 5L) != 0) {
            setValue(R.id.tv_sunrise, panchang == null ? null : panchang.getSunrise());
            setValue(R.id.tv_sunset, panchang == null ? null : panchang.getSunset());
            setValue(R.id.tv_moonrise, panchang == null ? null : panchang.getMoonrise());
            setValue(R.id.tv_moonset, panchang == null ? null : panchang.getMoonset());
            setValue(R.id.tv_tithi, panchang == null ? null : panchang.getTithi());
            setValue(R.id.tv_nakshatra, panchang == null ? null : panchang.getNakshatra());
            setValue(R.id.tv_yoga, panchang == null ? null : panchang.getYoga());
            setValue(R.id.tv_karana, panchang == null ? null : panchang.getKarana());
            setValue(R.id.tv_paksha, panchang == null ? null : panchang.getPaksha());
            setValue(R.id.tv_moonsign, panchang == null ? null : panchang.getMoonsign());
            setValue(R.id.tv_sunsign, panchang == null ? null : panchang.getSunsign());
            setValue(R.id.tv_rahu_kalam, panchang == null ? null : panchang.getRahuKalam());
            setValue(R.id.tv_gulikai_kalam, panchang == null ? null : panchang.getGulikaiKalam());
            setValue(R.id.tv_yamaganda, panchang == null ? null : panchang.getYamaganda());
            setValue(R.id.tv_abhijit, panchang == null ? null : panchang.getAbhijit());
            setValue(R.id.tv_dur_muhurtam, panchang == null ? null : panchang.getDurMuhurtam());
            setValue(R.id.tv_chandramasa, panchang == null ? null : panchang.getChandramasa());
            setValue(R.id.tv_shaka_samvat, panchang == null ? null : panchang.getShakaSamvat());
            setValue(R.id.tv_vikram_samvat, panchang == null ? null : panchang.getVikramSamvat());
            setValue(R.id.tv_local_date, panchang == null ? null : panchang.getLocal_date());
        }
        // Mask 6 is the listener bit or the full-pass bit.
        if ((dirtyFlags & 6L) != 0) {
            final OnViewClickListener handler = this.mClickListener;
            // The method reference captures the handler now, so a later setClickListener needs
            // this block to run again; a null handler clears the listener on every view.
            View.OnClickListener listener = handler == null ? null : handler::onClick;
            for (int id : CLICKABLE) {
                getRoot().findViewById(id).setOnClickListener(listener);
            }
        }
        // The ad binding's pass runs at the end of every pass, whatever bits were set.
        executeBindingsOn(layoutAd);
    }
}
