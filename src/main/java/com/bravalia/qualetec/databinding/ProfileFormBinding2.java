/*
 * Binds a profile form layout with eleven tappable views. Each view gets a PositionClickListener
 * with its own id from 1 to 11, and all of them lead through onItemClick to one shared
 * OnViewClickListener. The constructor maps 28 slots, passes the views to the superclass, builds
 * the listeners and calls invalidateAll, and the next executeBindings attaches every listener in
 * one pass. A later setClickHandler only swaps the handler: the listeners read mClickHandler when
 * a tap happens, so no view needs its listener reset.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.click.PositionClickListener;
import com.panchang.malayalamcalender.R;

public class ProfileFormBinding2 extends CalendarOptionsBinding implements PositionClickListener.ClickCallback {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found only by id take slots 13 to 27. Slots 0 to 12 are the views marked in the
        // layout itself, whose tags the constructor clears, making 28 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.tv_AppBar_Header, 14);
        sViewsWithIds.put(R.id.male, 15);
        sViewsWithIds.put(R.id.female, 16);
        sViewsWithIds.put(R.id.txt_name_label, 17);
        sViewsWithIds.put(R.id.txt_birth_day, 18);
        sViewsWithIds.put(R.id.birth_time_layout, 19);
        sViewsWithIds.put(R.id.txt_birth_time, 20);
        sViewsWithIds.put(R.id.lyt_place, 21);
        sViewsWithIds.put(R.id.txt_place, 22);
        sViewsWithIds.put(R.id.lyt_language, 23);
        sViewsWithIds.put(R.id.txt_language, 24);
        sViewsWithIds.put(R.id.txt_chartStyle, 25);
        sViewsWithIds.put(R.id.progress, 26);
        sViewsWithIds.put(R.id.ly_discountbanner, 27);
    }

    /**
     * setClickHandler sets bit 1 and invalidateAll sets bit 2. The initial -1 is replaced by 2 in
     * the constructor, before any rebind.
     */
    private long mDirtyFlags = -1;
    /**
     * The root (slot 0) and the details layout (slot 12) are kept here instead of being passed to
     * the superclass.
     */
    private final LinearLayout rootLayout;
    private final LinearLayout detailsLayout;
    /**
     * There is one listener per tappable view. The number in each name is the id that listener
     * reports, and executeBindings decides which view gets which listener.
     */
    private final OnClickListener clickListener5;
    private final OnClickListener clickListener3;
    private final OnClickListener clickListener11;
    private final OnClickListener clickListener1;
    private final OnClickListener clickListener9;
    private final OnClickListener clickListener7;
    private final OnClickListener clickListener6;
    private final OnClickListener clickListener4;
    private final OnClickListener clickListener2;
    private final OnClickListener clickListener10;
    private final OnClickListener clickListener8;

    public ProfileFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, sViewsWithIds));
    }

    private ProfileFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. Each slot number
        // must match the view's position in the layout mapping, or the cast fails or the wrong
        // view is stored.
        super(bindingComponent, root, 0, (TextView) bindings[11], (RelativeLayout) bindings[13], (LinearLayout) bindings[19], (TextView) bindings[10], (TextView) bindings[9], (RadioGroup) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (RadioButton) bindings[16], (ImageView) bindings[1], (LinearLayout) bindings[27], (LinearLayout) bindings[23], (LinearLayout) bindings[21], (RadioButton) bindings[15], (ProgressBar) bindings[26], (TextView) bindings[5], (TextView) bindings[14], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[25], (TextView) bindings[24], (TextView) bindings[17], (TextView) bindings[22]);
        // Clearing the tags on the marked views drops the markers that mapBindings used to find
        // them.
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.optionGroup.setTag(null);
        this.dateText.setTag(null);
        this.weekdayText.setTag(null);
        this.monthText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[12];
        this.detailsLayout.setTag(null);
        this.titleText.setTag(null);
        this.summaryText.setTag(null);
        this.valueText.setTag(null);
        this.setRootTag(root);
        // The order in which the listeners are created does not matter. Only the id given to each
        // one reaches onItemClick.
        this.clickListener5 = new PositionClickListener(this, 5);
        this.clickListener3 = new PositionClickListener(this, 3);
        this.clickListener11 = new PositionClickListener(this, 11);
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener9 = new PositionClickListener(this, 9);
        this.clickListener7 = new PositionClickListener(this, 7);
        this.clickListener6 = new PositionClickListener(this, 6);
        this.clickListener4 = new PositionClickListener(this, 4);
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener10 = new PositionClickListener(this, 10);
        this.clickListener8 = new PositionClickListener(this, 8);
        this.invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable OnViewClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Every id from 1 to 11 does the same thing: it passes the tapped view to the current handler,
     * or drops the tap if no handler is set. The id itself is not forwarded, so the handler has to
     * tell taps apart by the view it receives. An id outside 1 to 11 matches no case and is
     * ignored.
     */
    @Override
    public final void onItemClick(int flag, View view) {
        boolean clickHandlerJavaLangObjectNull;
        OnViewClickListener clickHandler;
        switch (flag) {
            case 1:
                clickHandler = this.mClickHandler;
                clickHandlerJavaLangObjectNull = clickHandler == null;
                if (!clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                    return;
                } else {
                    return;
                }
            case 2:
                clickHandler = this.mClickHandler;
                clickHandlerJavaLangObjectNull = clickHandler == null;
                if (!clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                    return;
                } else {
                    return;
                }
            case 3:
                clickHandler = this.mClickHandler;
                clickHandlerJavaLangObjectNull = clickHandler == null;
                if (!clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                    return;
                } else {
                    return;
                }
            case 4:
                clickHandler = this.mClickHandler;
                clickHandlerJavaLangObjectNull = clickHandler == null;
                if (!clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                    return;
                } else {
                    return;
                }
            case 5:
                clickHandler = this.mClickHandler;
                clickHandlerJavaLangObjectNull = clickHandler == null;
                if (!clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                    return;
                } else {
                    return;
                }
            case 6:
                clickHandler = this.mClickHandler;
                clickHandlerJavaLangObjectNull = clickHandler == null;
                if (!clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                    return;
                } else {
                    return;
                }
            case 7:
                clickHandler = this.mClickHandler;
                clickHandlerJavaLangObjectNull = clickHandler == null;
                if (!clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                    return;
                } else {
                    return;
                }
            case 8:
                clickHandler = this.mClickHandler;
                clickHandlerJavaLangObjectNull = clickHandler == null;
                if (!clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                    return;
                } else {
                    return;
                }
            case 9:
                clickHandler = this.mClickHandler;
                clickHandlerJavaLangObjectNull = clickHandler == null;
                if (!clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                    return;
                } else {
                    return;
                }
            case 10:
                clickHandler = this.mClickHandler;
                clickHandlerJavaLangObjectNull = clickHandler == null;
                if (!clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                    return;
                } else {
                    return;
                }
            case 11:
                clickHandler = this.mClickHandler;
                clickHandlerJavaLangObjectNull = clickHandler == null;
                if (!clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a bit set at the same time by setClickHandler
        // is either seen in this pass or kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, after construction the flags are 2, so the first pass attaches all eleven
        // listeners. A later setClickHandler leaves the flags at 1, so the bit-2 test fails and
        // the listeners stay as they were, yet taps still reach the new handler.
        if ((dirtyFlags & 2L) != 0) {
            this.headerText.setOnClickListener(this.clickListener11);
            this.subtitleText.setOnClickListener(this.clickListener10);
            this.footerText.setOnClickListener(this.clickListener9);
            // The option group gets a plain view click listener, not a checked-change listener, so
            // its handler sees taps on the group view rather than changes in selection.
            this.optionGroup.setOnClickListener(this.clickListener2);
            this.dateText.setOnClickListener(this.clickListener6);
            this.weekdayText.setOnClickListener(this.clickListener4);
            this.monthText.setOnClickListener(this.clickListener7);
            this.iconImage.setOnClickListener(this.clickListener1);
            this.titleText.setOnClickListener(this.clickListener5);
            this.summaryText.setOnClickListener(this.clickListener8);
            this.valueText.setOnClickListener(this.clickListener3);
        }
    }

    /**
     * True from construction until the first pass, and again after each setClickHandler or
     * invalidateAll until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    /**
     * No variables are accepted by id here. The click handler is set through setClickHandler
     * instead.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * With a local field count of 0 there are no observed fields, so no field change ever triggers
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
