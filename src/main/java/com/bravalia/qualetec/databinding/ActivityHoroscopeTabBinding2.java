/*
 * Concrete horoscope tab binding: it locates fourteen views by their binding tags and gives every
 * sign row and the close button one shared click callback. That callback forwards each click to
 * whatever listener is current. The callback is attached once, on the first binding pass after
 * construction; later setClickListener calls only update the field it reads, so no rewiring is
 * needed. mDirtyFlags, guarded by synchronized(this), records what a pass still has to do.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Slots 1-12 are the sign rows in zodiac order, 13 the close button; their clicks reach the
 * listener current at click time.
 */
public class ActivityHoroscopeTabBinding2 extends ActivityHoroscopeTabBinding {

    /**
     * Both are null: there are no included layouts and no id map, so mapBindings finds every slot
     * through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One instance serves all thirteen views. It reads mClickListener on each click rather than
     * capturing it, so a listener set after wiring still takes effect.
     */
    private final View.OnClickListener mCallback;
    // bit 0x1: listener changed, bit 0x2: click listeners not yet set
    private long mDirtyFlags = -1L;

    public ActivityHoroscopeTabBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: slot 0 is the root LinearLayout and slots 1 to 13 are the views handed
        // to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityHoroscopeTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (Button) bindings[13]
            );
        // The binding tags were only needed for mapping, so clearing them leaves the views' tags
        // free. setRootTag then stores this binding on the root so it can be looked up from the
        // view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meshLayout.setTag(null);
        this.rishabhLayout.setTag(null);
        this.mithunLayout.setTag(null);
        this.karkLayout.setTag(null);
        this.singhLayout.setTag(null);
        this.kanyaLayout.setTag(null);
        this.tulaLayout.setTag(null);
        this.viruchikLayout.setTag(null);
        this.dhanuLayout.setTag(null);
        this.makarLayout.setTag(null);
        this.kumbhLayout.setTag(null);
        this.meenLayout.setTag(null);
        this.ivClose.setTag(null);
        setRootTag(root);
        mCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copying to a local means the null check and the call see the same listener, even
                // if setClickListener runs on another thread between them.
                OnViewClickListener listener = mClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        };
        // Marks the pass that attaches mCallback to all thirteen views; without it they would
        // never receive clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. A full rebind only needs the 0x2 work, and
            // executeBindings ignores 0x1 anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between construction and the first pass, and after any setClickListener until
            // the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable ids, so the listener can only be set through setClickListener.
        return false;
    }

    @Override
    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        // Takes effect on the next click even before a rebind, because mCallback reads the field
        // directly. The 0x1 flag only makes hasPendingBindings report work until the next pass.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and resetting under the lock means a request that arrives during the
            // pass sets fresh flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only on the first pass after invalidateAll. A listener change alone (0x1) leaves
        // the wiring untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.meshLayout.setOnClickListener(mCallback);
            this.rishabhLayout.setOnClickListener(mCallback);
            this.mithunLayout.setOnClickListener(mCallback);
            this.karkLayout.setOnClickListener(mCallback);
            this.singhLayout.setOnClickListener(mCallback);
            this.kanyaLayout.setOnClickListener(mCallback);
            this.tulaLayout.setOnClickListener(mCallback);
            this.viruchikLayout.setOnClickListener(mCallback);
            this.dhanuLayout.setOnClickListener(mCallback);
            this.makarLayout.setOnClickListener(mCallback);
            this.kumbhLayout.setOnClickListener(mCallback);
            this.meenLayout.setOnClickListener(mCallback);
            this.ivClose.setOnClickListener(mCallback);
        }
    }
}
