/*
 * Binds a search screen with back and cancel controls, a text field, a TabLayout, an empty-data
 * layout and a results RecyclerView, all passed to TabSearchBinding. There are no variables, so
 * the only state is a flag saying a binding pass is pending. executeBindings clears that flag
 * without touching any view.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.panchang.malayalamcalender.R;

public class SearchBinding extends TabSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 come from ids; slot 0, the root LinearLayout, is not listed, so mapBindings
     * finds it through its layout tag.
     */
    private static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.iv_back, 1);
        viewIndexById.put(R.id.txt_name, 2);
        viewIndexById.put(R.id.iv_cancel, 3);
        viewIndexById.put(R.id.txt_cancel, 4);
        viewIndexById.put(R.id.tab_layout, 5);
        viewIndexById.put(R.id.no_data_layout, 6);
        viewIndexById.put(R.id.rv_search, 7);
    }

    private long dirtyFlags;

    public SearchBinding(DataBindingComponent bindingComponent, View view) {
        // 8 slots: the root plus seven views mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, viewIndexById));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 goes to the superclass and is not kept in a field here; the casts must match the
        // layout or a ClassCastException is thrown.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[6], (RecyclerView) bindings[7], (LinearLayout) bindings[0], (TabLayout) bindings[5], (TextView) bindings[4], (EditText) bindings[2]);
        this.dirtyFlags = -1;
        // Clears the tag of emptyLayout; no other view's tag is reset in this binding.
        this.emptyLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit used here, and it stays set until executeBindings.
            this.dirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this binding declares no variables.
        return false;
    }
}
