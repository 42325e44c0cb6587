/*
 * Concrete pro binding: it locates the three views by binding tag. On each pass where the handler
 * changed or everything was invalidated, it attaches one shared OnClickListenerImpl wrapping the
 * handler, or null when there is none. mDirtyFlags, guarded by synchronized(this), holds 0x1 for a
 * handler change and 0x2 for a full invalidate.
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

/**
 * Slots 1 to 3 are the back, restore and purchase views (tagged binding_1 to binding_3); each one's
 * click goes to the handler's onClick.
 */
public class ActivityProBinding2 extends ActivityProBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    /**
     * Created lazily on the first pass with a non-null handler and reused after that; its value is
     * swapped instead of allocating a new listener.
     */
    private OnClickListenerImpl mClickHandlerOnClickListener;
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityProBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout and the three tagged views; no id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityProBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBack.setTag(null);
        this.tvRestore.setTag(null);
        this.tvPurchase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Forces the listener assignment on the next pass even if setClickHandler was never
            // called, in which case the listeners are set to null.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setClickHandler(@Nullable OnViewClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // OR keeps a pending 0x2, so both reasons survive until the pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
        OnViewClickListener clickHandler = mClickHandler;
        View.OnClickListener listener = null;
        // Either bit triggers the update. For example, setClickHandler(h) right after construction
        // gives 0x2|0x1 = 0x3, so h is wrapped and attached. A later setClickHandler(null) gives
        // 0x1, and listener stays null.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            if (mClickHandlerOnClickListener == null) {
                mClickHandlerOnClickListener = new OnClickListenerImpl();
            }
            listener = mClickHandlerOnClickListener.setValue(clickHandler);
        }
        // Runs even when listener is null, so a cleared handler removes the old listeners from all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {
            ivBack.setOnClickListener(listener);
            tvRestore.setOnClickListener(listener);
            tvPurchase.setOnClickListener(listener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private OnViewClickListener value;

        /**
         * Returns null for a null value, so the caller attaches no listener rather than one that
         * would call through null.
         */
        public OnClickListenerImpl setValue(OnViewClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reached only when attached, which happens only after setValue with a non-null
            // handler.
            value.onClick(view);
        }
    }
}
