/*
 * Sends the clicks of a subclass's listed views to one OnViewClickListener and drives its included
 * bindings along with its own. A subclass calls init at the end of its constructor with the
 * clickable view ids and the included bindings. invalidateAll, hasPendingBindings and
 * executeBindings all iterate the included array, so init must run before any of them.
 * handlerChanged stores the handler and sets bit 1, while invalidateAll sets bit 2 and cascades to
 * the included bindings. Either bit makes the next pass attach the handler to every listed view.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Base of a screen binding whose clickable views send their clicks to one handler; its included
 * bindings are invalidated, checked and executed with it.
 */
abstract class ClickHandlerBinding extends ViewDataBinding {
    /**
     * These ids are looked up under the root on each pass. Each must resolve to a view, because
     * the result of findViewById is used without a check.
     */
    private int[] clickable;
    private ViewDataBinding[] included;
    private OnViewClickListener mHandler;
    private long mDirtyFlags = -1;

    ClickHandlerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Ends the subclass's constructor: keeps the clickable ids and included bindings, tags the root. */
    protected final void init(View root, int[] clickable, ViewDataBinding... included) {
        this.clickable = clickable;
        this.included = included;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Subclasses call this from their own setter; the views change only on the next pass.
     */
    protected void handlerChanged(@Nullable OnViewClickListener handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
            this.mDirtyFlags = 2;
        }
        // Invalidating cascades so that the included layouts rebind in the same pass.
        for (ViewDataBinding binding : included) {
            binding.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        for (ViewDataBinding binding : included) {
            // Reports pending work if this binding or any included one has some.
            if (binding.hasPendingBindings()) {
                return true;
            }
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 3 covers both bits: after handlerChanged the flags are 1, and after invalidateAll
        // they are 2; either one attaches the listener. Included bindings are executed on every
        // pass regardless of the flags.
        if ((dirtyFlags & 3L) != 0) {
            final OnViewClickListener handler = this.mHandler;
            // One adapter is shared by all the views, and a null handler clears their click
            // listeners.
            View.OnClickListener listener = handler == null ? null : handler::onClick;
            for (int id : clickable) {
                getRoot().findViewById(id).setOnClickListener(listener);
            }
        }
        for (ViewDataBinding binding : included) {
            executeBindingsOn(binding);
        }
    }
}
