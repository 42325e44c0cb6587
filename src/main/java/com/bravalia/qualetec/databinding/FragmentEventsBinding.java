/*
 * Binds the events screen to an EventListViewModel. It observes the model's loading and saving
 * LiveData as local fields 0 and 1, so a change to either reruns executeBindings. Loading controls
 * the empty view's visibility, and saving controls the toolbar's loading state. The toolbar and
 * the other included layout are invalidated, checked and executed along with this binding.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.viewmodel.events.EventListViewModel;
import com.panchang.malayalamcalender.R;

/**
 * Binds fragment_events: the empty text shows while the list has no events (the model's loading flag), the spinner
 * while the model is saving.
 */
public class FragmentEventsBinding extends CategoryListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, the two includes in slots 1 and 2, and the empty and list views in
        // slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar", "layout_progress_bar"},
            new int[] {1, 2},
            new int[] {R.layout.layout_toolbar, R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentEventsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two LiveData registrations made in executeBindings.
        super(bindingComponent, root, 2
            , (LayoutProgressBarBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (LayoutToolbarBinding) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.searchBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full invalidation; bit 1 comes from setViewModel and bit 4 from a
            // LiveData change.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings() || searchBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable EventListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Returning true accepts every observed LiveData change and schedules a rebind; the two fields
     * are not told apart because executeBindings rereads both.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Every flag is cleared and everything is rebound, whatever bits were set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        EventListViewModel viewModel0 = viewModel;
        LiveData<?> live0 = viewModel0 != null ? viewModel0.getLoading() : null;
        // Registering again on every bind moves the observation to the current model's LiveData,
        // or drops it when there is no model.
        updateLiveDataRegistration(0, live0);
        Object value0 = live0 != null ? live0.getValue() : null;
        LiveData<?> live1 = viewModel0 != null ? viewModel0.getSaving() : null;
        updateLiveDataRegistration(1, live1);
        Object value1 = live1 != null ? live1.getValue() : null;
        // Only an exact TRUE shows the view; false or a null value (no model or no data yet) hides
        // it with GONE, and the same rule makes the toolbar not loading.
        this.emptyView.setVisibility(Boolean.TRUE.equals(value0) ? View.VISIBLE : View.GONE);
        this.toolbar.setIsLoading(Boolean.TRUE.equals(value1));
        executeBindingsOn(toolbar);
        executeBindingsOn(searchBar);
    }
}
