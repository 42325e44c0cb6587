/*
 * Binds the holiday screen by handing RecyclerListBinding2 the ad, month-header and fasting
 * includes, each built over a view found by id, plus the holiday list and scroll view. A view
 * model stored by setViewModel serves as the click handler: executeBindings finds the close, share
 * and both month-arrow views under the root and points their clicks at it. Invalidation, pending
 * checks and execution each cover this binding and then the three includes.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * fragment_holiday: the month header, the holiday groups, the fasting list and the ad strip.
 * Views are found by id; the included layouts get their own bindings. The close, share and month
 * arrows send their clicks to the view model.
 */
public class FragmentHolidayBinding extends RecyclerListBinding2 {

    private long mDirtyFlags = -1;

    public FragmentHolidayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                new AdLayoutBinding(bindingComponent, root.findViewById(R.id.ad_container)),
                new MonthHeaderBinding(bindingComponent, root.findViewById(R.id.header)),
                new FastingListBinding(bindingComponent, root.findViewById(R.id.fasting_layout)),
                root.findViewById(R.id.rv_holidays),
                root.findViewById(R.id.scroll_view));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable OnViewClickListener viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks a new view model; bit 2, set by invalidateAll, marks a full rebind.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused; the view model reaches this binding only through setViewModel.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        adContainer.invalidateAll();
        header.invalidateAll();
        fastingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return adContainer.hasPendingBindings() || header.hasPendingBindings() || fastingLayout.hasPendingBindings();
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
        // Either bit sets the four click handlers. For example, construction leaves 2 and
        // setViewModel makes it 3, and both values pass this test.
        if ((dirtyFlags & 3L) != 0) {
            final OnViewClickListener handler = this.mViewModel;
            // The method reference binds the model held now, so a later model needs setViewModel
            // to rebind. With no model, the four views get a null listener, clearing any handler
            // set before.
            View.OnClickListener listener = handler == null ? null : handler::onClick;
            View root = getRoot();
            for (int id : new int[]{R.id.iv_close, R.id.iv_share, R.id.iv_prev, R.id.iv_next}) {
                root.findViewById(id).setOnClickListener(listener);
            }
        }
        executeBindingsOn(adContainer);
        executeBindingsOn(header);
        executeBindingsOn(fastingLayout);
    }
}
