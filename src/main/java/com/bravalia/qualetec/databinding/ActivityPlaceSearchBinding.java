/*
 * Binding for the place search screen: it maps the toolbar, the SearchView and the place
 * RecyclerView by id and hands them to PlaceSearchBinding. Every rebind request sets mDirty and
 * the binding pass clears it.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

/**
 * Binding of activity_place_search. No expressions, so executeBindings has nothing to apply.
 */
public class ActivityPlaceSearchBinding extends PlaceSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * toolbar, search_text and place_list fill slots 1 to 3; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_text, 2);
        sViewsWithIds.put(R.id.place_list, 3);
    }

    public ActivityPlaceSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPlaceSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar is passed as a plain View and the other two with their widget types. A type
        // mismatch in the layout throws ClassCastException here.
        super(bindingComponent, root, 0, (View) bindings[1], (SearchView) bindings[2], (RecyclerView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Delegates to requestRebind, which sets mDirty.
        requestRebind();
    }

    // Set by every rebind request (setters, invalidateAll), cleared when the bindings run.
    private boolean mDirty;

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected void requestRebind() {
        // Set before delegating, so hasPendingBindings reports true from the moment a pass is
        // requested.
        mDirty = true;
        super.requestRebind();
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
        // This is the only work a pass does.
        mDirty = false;
    }
}
