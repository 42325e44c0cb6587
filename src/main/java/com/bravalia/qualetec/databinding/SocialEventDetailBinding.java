/*
 * Wraps an included ly_social_event_detail_item layout in a LinearLayout root and passes its own
 * view model down to the included binding. The included binding is the parent's includedLayout
 * field and is also handled as local field 0 in onFieldChange. hasPendingBindings and
 * invalidateAll also consult or reset it. executeBindings pushes the view model when bit 0x2 or
 * 0x4 is set, then runs the included binding's pending work.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

public class SocialEventDetailBinding extends ContentBinding {

    private static final IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;
    private final LinearLayout eventDetailRoot;

    static {
        // The include sits in slot 1 of the two-slot array, inside the layout at index 0 (the
        // root). There are no views looked up by id, so VIEW_IDS is null.
        INCLUDES = new IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"ly_social_event_detail_item"}, new int[]{1}, new int[]{R.layout.ly_social_event_detail_item});
        VIEW_IDS = null;
    }

    private long dirtyFlags = -1L;

    public SocialEventDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }
    private SocialEventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (IncludedLayoutBinding) bindings[1]
        );
        // Registers this binding as the container of the included one, so rebind requests from the
        // included binding go through this binding.
        setContainedBinding(this.includedLayout);
        eventDetailRoot = (LinearLayout) bindings[0];
        eventDetailRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A rebind counts as pending when either this binding's flags or the included binding have
        // work left.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is within the 0x6 mask, so a full invalidation pushes the view model down again.
            // The included binding is also invalidated, so its own views rebind.
            dirtyFlags = 0x4L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeIncludedLayout(IncludedLayoutBinding includedLayout, int fieldId) {
        // A whole-object change of the included binding sets 0x1, which is outside 0x6. For
        // example, flags of 0x1 skip setViewModel, but executeBindingsOn still runs.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedLayout((IncludedLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnViewClickListener viewModel = this.mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedLayout.setViewModel(viewModel);
        }
        // Runs on every pass whatever the bits are, so pending changes in the included layout are
        // applied together with this binding.
        executeBindingsOn(includedLayout);
    }
}
