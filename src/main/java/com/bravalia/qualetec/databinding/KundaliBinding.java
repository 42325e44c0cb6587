/*
 * Binds a kundali layout and wires one click path. The header button row gets a
 * PositionClickListener built with this binding as its callback, and onItemClick forwards each
 * click to the view model held in mViewModel. mapBindings fills a six-slot view array that
 * ButtonBarBinding receives. invalidateAll marks bit 0x2, so the first executeBindings pass
 * attaches the listener.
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
import com.bravalia.qualetec.click.PositionClickListener;
import com.panchang.malayalamcalender.R;

public class KundaliBinding extends ButtonBarBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.kundali, 2);
        sViewsWithIds.put(R.id.kundali_text_pdf, 3);
        sViewsWithIds.put(R.id.kundali_text_description_pdf, 4);
        sViewsWithIds.put(R.id.btn_buy, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @Nullable
    private final View.OnClickListener mClickListener;

    private long mDirtyFlags = -1L;
    public KundaliBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private KundaliBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.headerClickBtns.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The listener is created once, in the constructor, and reused by every binding pass.
        // onItemClick does not use its position argument.
        this.mClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable OnViewClickListener viewModel) {
        // Only bit 0x1 is marked because the view model is read at click time, not during binding,
        // so no view needs updating here.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        OnViewClickListener viewModel = this.mViewModel;
        // A null view model drops the click silently. The field is copied to a local first so a
        // concurrent setViewModel cannot null it between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets 0x2. For example, after setViewModel alone the flags are
        // 0x1; 0x1 & 0x2 is 0, so the listener is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {
                this.headerClickBtns.setOnClickListener(mClickListener);
        }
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
                // Value 2 replaces the -1 start value and any pending 0x1 bit, leaving only the
                // listener bit set.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
