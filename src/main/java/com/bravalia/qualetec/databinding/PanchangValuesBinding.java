/*
 * Shows the upto value of a PanchangSubBeen in a card and redraws when that object changes.
 * setBeen, or setVariable with id 106, registers the object at observed slot 0 and sets dirty bit
 * 0x1. A change notification with field id 0 comes through onFieldChange and sets the same bit.
 * executeBindings then copies getUpto() into tvUpto whenever bit 0x1 or the full-invalidation bit
 * 0x2 is set.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.panchang.PanchangSubBeen;
import com.panchang.malayalamcalender.R;

public class PanchangValuesBinding extends PanchangBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list needs an id; tvUpto in slot 1 and the root in slot 0 are located by tag.
        sViewsWithIds.put(R.id.rv_values, 2);
    }
    // views
    private final CardView mboundView0;
    // dirty flags: bit 0 = been changed, bit 1 = full invalidation
    private long mDirtyFlags = -1L;
    public PanchangValuesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PanchangValuesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, the slot that setBeen registers with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUpto.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        // Null is accepted too, so setVariable(106, null) clears the bound object. Any other id,
        // or a wrong type, returns false and changes nothing.
        if (variableId == 106 && (variable == null || variable instanceof com.bravalia.qualetec.panchang.PanchangSubBeen)) {
            setBeen((com.bravalia.qualetec.panchang.PanchangSubBeen) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other localFieldId returns false.
                return onBeenChanged((PanchangSubBeen) object, fieldId);
        }
        return false;
    }

    private boolean onBeenChanged(PanchangSubBeen Been, int fieldId) {
        switch (fieldId) {
            // Other field ids return false, so they mark nothing dirty and cause no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBeen(PanchangSubBeen Been) {
        // Moves the slot-0 listener from the previous object to this one, so only the current been
        // can trigger onFieldChange.
        updateRegistration(0, Been);
        this.been = Been;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a setBeen arriving during this pass
            // sets its bit again and gets another pass.
            mDirtyFlags = 0;
        }
        java.lang.String beenUpto = null;
        com.bravalia.qualetec.panchang.PanchangSubBeen been = this.been;

        // Example: after the constructor the flags are 0x2, so the first pass writes tvUpto even
        // if setBeen was never called. been is then null, and tvUpto receives null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (been != null) {
                    // read been.upto
                    beenUpto = been.getUpto();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvUpto, beenUpto);
        }
    }
}
