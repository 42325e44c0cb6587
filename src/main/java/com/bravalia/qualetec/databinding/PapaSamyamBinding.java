/*
 * Holds one points-summary block: the total text and three lists, found once in the root and kept
 * as fields. setSamyam stores the model and asks for a rebind, and the rebind writes only the
 * total into totalText. The three lists are never written by this class. mDirty records whether a
 * rebind is still pending.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.kundali.data.network.models.response.PapaSamyam;
import com.panchang.malayalamcalender.R;

/**
 * Binding of one item_papasamyam block (included twice by fragment_match_dosha): the total and the
 * ascendant, moon and venus lists the fragment fills.
 */
public class PapaSamyamBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns, so the constructor can
     * read ids 1 to 4 by index; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.total_text, 1);
        sViewsWithIds.put(R.id.ascendant_list, 2);
        sViewsWithIds.put(R.id.moon_list, 3);
        sViewsWithIds.put(R.id.venus_list, 4);
    }

    @NonNull
    public final TextView totalText;
    @NonNull
    public final ListView ascendantList;
    @NonNull
    public final ListView moonList;
    @NonNull
    public final ListView venusList;

    protected PapaSamyam mSamyam;

    public PapaSamyamBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PapaSamyamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.totalText = (TextView) bindings[1];
        this.ascendantList = (ListView) bindings[2];
        this.moonList = (ListView) bindings[3];
        this.venusList = (ListView) bindings[4];
        ((LinearLayout) root).setTag(null);
        setRootTag(root);
        // Marks the binding dirty from the start, so the first pass empties or fills the total
        // even if setSamyam is never called.
        invalidateAll();
    }

    public void setSamyam(@Nullable PapaSamyam samyam) {
        this.mSamyam = samyam;
        requestRebind();
    }

    @Nullable
    public PapaSamyam getSamyam() {
        return mSamyam;
    }

    @Override
    public void invalidateAll() {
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
        // The flag is set before the base request, so hasPendingBindings reports true until
        // executeBindings clears it.
        mDirty = true;
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so setSamyam is the only way a model reaches this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // For example, total points of 23 show as "23". A null model or null points gives empty
        // text, so a reused view keeps no earlier total.
        if (mSamyam != null && mSamyam.getTotal_points() != null) {
            totalText.setText(String.valueOf(mSamyam.getTotal_points()));
        } else {
            totalText.setText(null);
        }
    }
}
