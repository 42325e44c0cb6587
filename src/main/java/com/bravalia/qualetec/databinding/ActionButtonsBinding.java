/*
 * Binds a root LinearLayout and two TextViews, and sends taps on both text views to one shared
 * OnViewClickListener. The constructor maps the views, wraps ids 1 and 2 in OnItemClickListener
 * callbacks and calls invalidateAll, so the first executeBindings pass sees bit 2 and attaches
 * those callbacks. A later setClickHandler only stores the handler and requests a rebind. The
 * callbacks read mClickHandler when a tap happens, so a new handler takes effect without
 * re-attaching anything.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.binding.callback.OnItemClickListener;

public class ActionButtonsBinding extends ListingBinding implements OnItemClickListener.ClickCallback {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Set of pending-work bits: setClickHandler sets bit 1 and invalidateAll sets bit 2. The
     * starting value -1 marks everything dirty until the constructor's invalidateAll replaces it
     * with 2.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final OnClickListener clickListener1;
    private final OnClickListener clickListener2;

    public ActionButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: slot 0 is the root layout, and slots 1 and 2 are the text
        // views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags drops the markers the layout used to locate these views, now that they
        // are held as fields.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // The second argument is the id passed back to onItemClick, which tells the two text views
        // apart.
        this.clickListener1 = new OnItemClickListener(this, 1);
        this.clickListener2 = new OnItemClickListener(this, 2);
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
     * Both ids pass the tapped view to the current handler. With no handler set, or with an id
     * other than 1 or 2, the tap is dropped.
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
                }
                return;
            case 2:
                clickHandler = this.mClickHandler;
                clickHandlerJavaLangObjectNull = clickHandler == null;
                if (!clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                    return;
                }
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a bit set at the same time by
        // setClickHandler is either seen in this pass or kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. The bit-1 change from
        // setClickHandler needs no rewiring.
        if ((dirtyFlags & 2L) != 0) {
            this.titleText.setOnClickListener(this.clickListener1);
            this.subtitleText.setOnClickListener(this.clickListener2);
        }
    }

    /**
     * True while any bit is set, that is, from construction until the first executeBindings, and
     * again after each setClickHandler or invalidateAll until the next pass.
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
     * With a local field count of 0 there are no observed fields, so no field change ever asks for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
