/*
 * Binds a participant list screen whose root is a CoordinatorLayout. A toolbar row with a close
 * button and title, a RecyclerView, a loader and an empty-state text are found by id and handed to
 * ProgressListBinding. There are no variables or expressions, so a binding pass only clears its
 * pending flag.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

public class ParticipantListBinding extends ProgressListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 come from ids; slot 0, the root, is not listed, so mapBindings finds it through
     * its layout tag.
     */
    private static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.ly_tool, 1);
        viewIndexById.put(R.id.iv_close, 2);
        viewIndexById.put(R.id.tv_title, 3);
        viewIndexById.put(R.id.rv_participant, 4);
        viewIndexById.put(R.id.loader, 5);
        viewIndexById.put(R.id.tv_emptyNote, 6);
    }

    private long dirtyFlags;

    private final CoordinatorLayout rootLayout;

    public ParticipantListBinding(DataBindingComponent bindingComponent, View view) {
        // 7 slots: the root plus six views mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, viewIndexById));
    }

    private ParticipantListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must match the layout; a different view type in a slot throws a
        // ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ProgressBar) bindings[5], (LinearLayout) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[6], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag stays set until executeBindings resets it, and hasPendingBindings reports
            // true meanwhile.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
