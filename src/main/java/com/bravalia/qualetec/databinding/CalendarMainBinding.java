/*
 * Binds the calendar day layout to the view fields declared by PanchangDetailBinding2, and binds
 * no data to them. The public constructor has mapBindings walk the inflated tree into a 32-slot
 * array. It uses sViewsWithIds to put views found by resource id in slots 1 to 31 and the root in
 * slot 0. The private constructor then casts each slot to the type the superclass expects. The
 * dirty-flag methods only track whether a rebind is pending, because executeBindings writes
 * nothing to the views and setVariable accepts no variable.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

public class CalendarMainBinding extends PanchangDetailBinding2 {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to its slot index in the bindings array; slots 1 to 31 each appear
     * once, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_rashi_layout, 1);
        sViewsWithIds.put(R.id.ly_main, 2);
        sViewsWithIds.put(R.id.tvAddEmoji, 3);
        sViewsWithIds.put(R.id.tvRemoveEmoji, 4);
        sViewsWithIds.put(R.id.ly_nakshtra, 5);
        sViewsWithIds.put(R.id.lunar_month, 6);
        sViewsWithIds.put(R.id.nakshthra, 7);
        sViewsWithIds.put(R.id.tithi, 8);
        sViewsWithIds.put(R.id.rl_fasting, 9);
        sViewsWithIds.put(R.id.ly_date, 10);
        sViewsWithIds.put(R.id.rl_main, 11);
        sViewsWithIds.put(R.id.rl_festival, 12);
        sViewsWithIds.put(R.id.rl_event, 13);
        sViewsWithIds.put(R.id.date_number, 14);
        sViewsWithIds.put(R.id.tv_week, 15);
        sViewsWithIds.put(R.id.iv_moon, 16);
        sViewsWithIds.put(R.id.rl_rashi_sun_layout, 17);
        sViewsWithIds.put(R.id.sunrise_sunset_layout, 18);
        sViewsWithIds.put(R.id.tv_sunrise, 19);
        sViewsWithIds.put(R.id.tv_sunset, 20);
        sViewsWithIds.put(R.id.moonrise_layout, 21);
        sViewsWithIds.put(R.id.tv_moonrise, 22);
        sViewsWithIds.put(R.id.tv_moonset, 23);
        sViewsWithIds.put(R.id.tvNextView, 24);
        sViewsWithIds.put(R.id.layoutRv, 25);
        sViewsWithIds.put(R.id.rvEntity, 26);
        sViewsWithIds.put(R.id.buttonLayout, 27);
        sViewsWithIds.put(R.id.btnEvents, 28);
        sViewsWithIds.put(R.id.btnNotes, 29);
        sViewsWithIds.put(R.id.btnCheckList, 30);
        sViewsWithIds.put(R.id.btnHoliday, 31);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the first
     * invalidateAll or executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CalendarMainBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings must run before the private constructor, because its array supplies every
        // view argument. The size 32 must stay above the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private CalendarMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example,
        // bindings[30] comes first, and bindings[0], the root RelativeLayout, is passed fifteenth
        // as panel. The 0 is the count of observed local fields, which is why onFieldChange never
        // handles one.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[29]
            , (LinearLayoutCompat) bindings[27]
            , (TextView) bindings[14]
            , (ImageView) bindings[16]
            , (ConstraintLayout) bindings[25]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[17]
            , (RecyclerView) bindings[26]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            );
        // Clears the root view's tag once mapBindings has read it.
        this.panel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until the
        // first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock guards mDirtyFlags against invalidateAll running on another thread; resetting
        // the flags to 0 is all this pass does.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // The rebind is requested after the lock is released, so no flag lock is held while it is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so a caller setting any variable gets false and nothing
        // changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change notification can mark this binding
        // dirty.
        return false;
    }

}
