/*
 * Binds the horoscope screen. mapBindings fills seventeen slots: the root at 0, the period-tabs
 * include at 1, and fifteen views by id at 2 to 16, which the constructor hands to
 * FragmentHoroscopeBinding. The include is marked as contained and gets the click listener on the
 * next pass after setClickListener or invalidateAll; mDirtyFlags, guarded by the object lock,
 * tracks which of the two is owed. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding first and then the tabs.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Hands the click listener down to the included period tabs; every other view is found by id.
 */
public class FragmentHoroscopeBinding2 extends FragmentHoroscopeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included tabs, the rest are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"content_horoscope_tab"},
            new int[] {1},
            new int[] {R.layout.content_horoscope_tab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_share, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.iv_rashi, 5);
        sViewsWithIds.put(R.id.spinner_rashi, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.tv_message, 8);
        sViewsWithIds.put(R.id.layout_content, 9);
        sViewsWithIds.put(R.id.tv_prediction, 10);
        sViewsWithIds.put(R.id.layout_details, 11);
        sViewsWithIds.put(R.id.tv_monetary_gains, 12);
        sViewsWithIds.put(R.id.tv_love_life, 13);
        sViewsWithIds.put(R.id.tv_health, 14);
        sViewsWithIds.put(R.id.tv_lucky_number, 15);
        sViewsWithIds.put(R.id.tv_lucky_colour, 16);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // bit 0x1: listener changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentHoroscopeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentHoroscopeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come from the mapped slots, not in slot order: the tabs at slot 1 sit sixth in
        // the list, after the spinner at slot 6.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (Spinner) bindings[6]
            , (ContentHoroscopeTabBinding) bindings[1]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag marks it with this binding.
        this.mboundView0.setTag(null);
        setContainedBinding(this.periodTabs);
        setRootTag(root);
        // Field initialisers have run once super returns, so this overwrites the -1 start value
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending 0x1, since a full rebind passes the listener too.
            mDirtyFlags = 0x2L;
        }
        periodTabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise pending only if the tabs still owe a pass.
        return periodTabs.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused; the listener is set only through setClickListener.
        return false;
    }

    @Override
    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field and flag are set before asking for a pass, so the scheduled executeBindings
        // sees the new listener.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnViewClickListener clickListener = mClickListener;
        // Either bit passes the listener on. For example, construction leaves 0x2 and
        // setClickListener makes it 0x3; executeBindings hands the listener to the tabs and the
        // flag drops to 0, so a later pass with nothing owed skips this.
        if ((dirtyFlags & 0x3L) != 0) {
            this.periodTabs.setClickListener(clickListener);
        }
        // The tabs run their own pass after receiving the listener, on every pass.
        executeBindingsOn(periodTabs);
    }
}
