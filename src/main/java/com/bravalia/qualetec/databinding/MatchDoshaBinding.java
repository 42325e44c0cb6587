/*
 * Binds the match dosha page: a loader and two included blocks, each driven by its own
 * PapaSamyamBinding. This binding has no variables of its own. Its pending state is that of the
 * two children, and its bind pass runs theirs, first then second. Callers set values on
 * firstSamyam and secondSamyam directly.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * Binding of fragment_match_dosha: the loader and one papasamyam block per partner. Each block is
 * its own PapaSamyamBinding over the included layout; pending values of both are applied with
 * this binding's.
 */
public class MatchDoshaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 follow the root at slot 0, which matches the count of 4 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.first_samyam, 2);
        sViewsWithIds.put(R.id.second_samyam, 3);
    }

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final PapaSamyamBinding firstSamyam;
    @NonNull
    public final PapaSamyamBinding secondSamyam;

    public MatchDoshaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MatchDoshaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loader = (LinearLayout) bindings[1];
        // Each child binding is built over the root view of its included layout, taken from the
        // slot array.
        this.firstSamyam = new PapaSamyamBinding(bindingComponent, (View) bindings[2]);
        this.secondSamyam = new PapaSamyamBinding(bindingComponent, (View) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MatchDoshaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_match_dosha, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either child has values waiting, since this binding holds none
        // itself.
        return firstSamyam.hasPendingBindings() || secondSamyam.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the children's pending bindings in a fixed order, first then second.
        firstSamyam.executePendingBindings();
        secondSamyam.executePendingBindings();
    }
}
