/*
 * Connects the explore-social-events screen to its four included sub-layouts and two image views,
 * all found in one pass by mapBindings over seven slots. The constructor hands the images and the
 * included bindings to the superclass, marks the four includes as contained, and tags the root.
 * invalidateAll, hasPendingBindings and executeBindings then fan out from this binding to each
 * include. The screen has no variables of its own, so its dirty flag only records that a pass is
 * owed, and each pass simply forwards to the includes.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * Binds fragment_explore_social_events. Its four included layouts (place row, date filter and the
 * nearby and popular sections) get their own bindings, held as the included fields.
 */
public class FragmentExploreSocialEventsBinding extends IncludedMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are the includes, children of the root (slot 0), in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"item_explore_top", "item_explore_events_filter", "item_explore_events", "item_explore_events"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.item_explore_top, R.layout.item_explore_events_filter, R.layout.item_explore_events, R.layout.item_explore_events});
        // The two image views take slots 5 and 6, after the includes, which is why both sIncludes
        // and mapBindings size the array at seven.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.image_view2, 6);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public FragmentExploreSocialEventsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentExploreSocialEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are declared to the base class; slot 0 is kept out of the super call
        // and held below as the root layout.
        super(bindingComponent, root, 4
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (IncludedFirstBinding) bindings[2]
                , (IncludedItemBinding) bindings[3]
                , (IncludedItemBinding) bindings[4]
                , (IncludedFourthBinding) bindings[1]
        );
        // Marks each include as contained in this binding, whose own passes below invalidate,
        // check and execute them in turn.
        setContainedBinding(this.lyFilter);
        setContainedBinding(this.includedSecond);
        setContainedBinding(this.includedThird);
        setContainedBinding(this.includedFourth);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag tags it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with this binding and every include dirty, so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set to one bit rather than ORed, because it only has to be non-zero for
            // hasPendingBindings to report work.
            mDirtyFlags = 0x1L;
        }
        lyFilter.invalidateAll();
        includedSecond.invalidateAll();
        includedThird.invalidateAll();
        includedFourth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is checked first; the includes are asked only when it has
            // nothing pending, stopping at the first include with work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return lyFilter.hasPendingBindings() || includedSecond.hasPendingBindings()
                || includedThird.hasPendingBindings() || includedFourth.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared without being read, since no expression here depends on it; each
            // pass just runs the includes in layout order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lyFilter);
        executeBindingsOn(includedSecond);
        executeBindingsOn(includedThird);
        executeBindingsOn(includedFourth);
    }
}
