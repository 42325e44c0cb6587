/*
 * Wires one click listener onto a card's inner layout and forwards its clicks to whichever
 * OnViewClickListener was last passed to setItem. The constructor builds a single
 * PositionClickListener around this binding with id 1. executeBindings attaches that listener to
 * rootLayout only on a full invalidation, which is bit 0x2. Because onItemClick reads the listener
 * field at click time, a later setItem takes effect without a rebind; bit 0x1 is recorded but
 * changes no view.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.click.PositionClickListener;

public class CardButtonBinding2 extends ClickBindingBase implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView mboundView0;
    private final View.OnClickListener mCallback1;
    // dirty flags: bit 0 = listener changed, bit 1 = full invalidation
    private long mDirtyFlags = -1L;
    public CardButtonBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the CardView root and 1 is the LinearLayout passed up as rootLayout. No
        // ids are mapped, so both views are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets flags to 0x2, so the first executeBindings installs mCallback1 on rootLayout.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(OnViewClickListener Item) {
        this.listener = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 17 are notified before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int localFieldId, View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerOnClickJavaLangObjectNull = false;
        // listener
        OnViewClickListener listener = this.listener;

        // A click before setItem, or after setItem(null), is dropped.
        listenerOnClickJavaLangObjectNull = (listener) != (null);
        if (listenerOnClickJavaLangObjectNull) {
            listener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidation reinstalls the listener; a pass caused by setItem alone (0x1)
        // skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

}
