/*
 * Maps the four views of the suggested-accounts block: a title, a view-all text, a placeholder
 * text and a list. It passes them to its superclass constructor in slot order 1 to 4 and keeps
 * only the root layout itself. The rebind cycle is a single flag. invalidateAll sets mDirtyFlags
 * to 1 and requests a pass, hasPendingBindings reports it as non-zero, and executeBindings resets
 * it to 0.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

/**
 * Binds item_profile_suggested_accounts. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ItemProfileSuggestedAccountsBinding extends ActionBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the views found by id and slot 0 holds the root, hence the 5 slots asked
     * of mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_suggested_title, 1);
        sViewsWithIds.put(R.id.view_all_button, 2);
        sViewsWithIds.put(R.id.placeholder_view, 3);
        sViewsWithIds.put(R.id.suggested_list, 4);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ItemProfileSuggestedAccountsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemProfileSuggestedAccountsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach the superclass in slot order: title, view-all, placeholder, list. The
        // slot numbers and this argument order must change together, or views land in the wrong
        // fields or a cast throws.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried while it was being mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
