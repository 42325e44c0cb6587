/*
 * Maps the dashboard feature grid's 21 id'd views into a 22-slot array, hands all of them in slot
 * order to the superclass, and keeps the root plus the seven LinearLayout tiles that take clicks.
 * Setting a click callback, through setClickCallback directly or through setVariable with id 17,
 * stores it, marks the single dirty bit, notifies observers and requests a pass. executeBindings
 * then reads and clears the flag under the lock. When the bit was set, it gives every tile the
 * current callback, or removes the tiles' listeners when the callback is null.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binding for main_fatures_layout, the dashboard's feature grid.
 */
public class MainFeaturesLayoutBinding extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids are listed in mixed order; each slot number must match the cast at the same
        // index in the private constructor, not its position in this list.
        sViewsWithIds.put(R.id.calendar_icon, 1);
        sViewsWithIds.put(R.id.calendar_layout, 2);
        sViewsWithIds.put(R.id.calendar_text, 3);
        sViewsWithIds.put(R.id.holiday_layout, 4);
        sViewsWithIds.put(R.id.holiday_icon, 5);
        sViewsWithIds.put(R.id.festival_layout, 6);
        sViewsWithIds.put(R.id.calendar_description, 7);
        sViewsWithIds.put(R.id.festival_icon, 8);
        sViewsWithIds.put(R.id.holiday_text, 9);
        sViewsWithIds.put(R.id.article_icon, 10);
        sViewsWithIds.put(R.id.kundali_icon, 11);
        sViewsWithIds.put(R.id.shubhmuhurth_layout, 12);
        sViewsWithIds.put(R.id.festival_text, 13);
        sViewsWithIds.put(R.id.kundali_layout, 14);
        sViewsWithIds.put(R.id.shubhmuhurth_icon, 15);
        sViewsWithIds.put(R.id.ly_article, 16);
        sViewsWithIds.put(R.id.shubhmuhurth_text, 17);
        sViewsWithIds.put(R.id.tv_icon, 18);
        sViewsWithIds.put(R.id.kundali_text, 19);
        sViewsWithIds.put(R.id.tv_layout, 20);
        sViewsWithIds.put(R.id.article_text, 21);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View[] clickViews;

    public MainFeaturesLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slot 0 for the root and slots 1 to 21 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private MainFeaturesLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (ImageView) bindings[18]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[21]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the layout slots 2, 4, 6, 12, 14, 16 and 20 take clicks; the icons and texts inside
        // them get no listener from this binding.
        this.clickViews = new View[]{(View) bindings[2], (View) bindings[4], (View) bindings[6], (View) bindings[12], (View) bindings[14], (View) bindings[16], (View) bindings[20]};
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setClickCallback(@Nullable OnViewClickListener listener) {
        this.clickCallback = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of property 17 on this binding learn that the callback changed, before
        // the pass that attaches it.
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17 is the listener variable.
        if (variableId == 17) {
            setClickCallback((OnViewClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnViewClickListener listener = this.clickCallback;
        // Bit 0 is the only bit used, and both invalidateAll and a new callback set it.
        if ((dirtyFlags & 0x1L) != 0) {
            // Every clickable view of the card reports to the same listener, which tells them apart by id.
            for (View view : clickViews) {
                // The method reference builds a new View.OnClickListener for each tile on each
                // pass; with a null callback, each tile's listener is removed instead.
                view.setOnClickListener(listener == null ? null : listener::onClick);
            }
        }

    }

    /**
     * Declared last, but still initialized before the constructor body runs, so the constructor's
     * invalidateAll narrows it from all bits to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
