package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * fragment_shub_muhuruth: views are found by id; the header and tabs are the included layouts with
 * their own bindings. The arrows, tabs, close and share send their clicks to the click listener.
 */
public class FragmentShubMuhurthBinding extends ShubMuhuruthFragmentBinding {

    private static final int[] CLICKABLE = {R.id.iv_prev, R.id.iv_next, R.id.iv_hom3, R.id.iv_vehicle,
            R.id.iv_marraige, R.id.iv_property, R.id.iv_close, R.id.iv_share};

    private long mDirtyFlags = -1;

    public FragmentShubMuhurthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                new MuhuratHeaderBinding(bindingComponent, root.findViewById(R.id.header)),
                new MuhuratTabsBinding(bindingComponent, root.findViewById(R.id.tabs)),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.no_data_view));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        this.mClickListener = clickListener;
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
        header.invalidateAll();
        tabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return header.hasPendingBindings() || tabs.hasPendingBindings();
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
        if ((dirtyFlags & 3L) != 0) {
            final OnViewClickListener handler = this.mClickListener;
            View.OnClickListener listener = handler == null ? null : handler::onClick;
            for (int id : CLICKABLE) {
                getRoot().findViewById(id).setOnClickListener(listener);
            }
        }
        executeBindingsOn(header);
        executeBindingsOn(tabs);
    }
}
