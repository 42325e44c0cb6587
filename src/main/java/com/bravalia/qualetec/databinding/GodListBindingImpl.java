/*
 * Concrete binding for a layout with a root LinearLayout, a header TextView and a RecyclerView
 * that forwards header clicks to the current OnViewClickListener. The constructor maps three
 * views, hands them to BindingBase, clears the tags on the two views that have no id entry,
 * creates one position listener and marks the listener bit dirty, so the first executeBindings
 * attaches it. Clicks arrive in onItemClick, which reads mViewModel at that moment.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.click.PositionClickListener;
import com.panchang.malayalamcalender.R;

public class GodListBindingImpl extends BindingBase implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_godlist, 2);
    }
    private final View.OnClickListener mCallback1;

    public GodListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 2 is found by the rv_godlist id, while slots 0 and 1 have no id entry
        // and their tags are cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GodListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with just 0x2, which drops any pending 0x1; executeBindings
                // never reads that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setViewModel(OnViewClickListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x1 bit does not reattach the listener; the new model takes effect because
            // onItemClick reads mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaches the header listener only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.headerText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        OnViewClickListener ViewModel = this.mViewModel;
        boolean ViewModelJavaLangObjectNull = false;

        // The position is not checked, so every click is forwarded; if the model is null, the
        // click is dropped.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onClick(view);
        }
    }
    // bit 0x1: view model changed, bit 0x2: click listener not yet bound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
