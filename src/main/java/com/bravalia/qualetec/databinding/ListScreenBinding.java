package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.panchang.malayalamcalender.R;

/**
 * A planner list screen (notes, own holidays, checklists, events): toolbar, the list, the loading and empty
 * states and the add button, which tells the view model (read at click time) that the user wants a new entry.
 * Subclasses hold the list and the view model.
 */
public abstract class ListScreenBinding extends ViewDataBinding {

    protected static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
    }

    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final Button btAdd;
    @NonNull
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback = view -> onAdd();
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    /** The ids the bindings find: the list, in slot 5. */
    protected static SparseIntArray viewsWithIds(int listId) {
        SparseIntArray ids = new SparseIntArray();
        ids.put(listId, 5);
        return ids;
    }

    protected ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.emptyView = (TextView) bindings[3];
        this.emptyView.setTag(null);
        this.btAdd = (Button) bindings[4];
        this.btAdd.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    /** The view model's loading state, or null without a view model. */
    protected abstract LiveData<?> loading();

    /** The view model's empty state, or null without a view model. */
    protected abstract LiveData<?> empty();

    /** Tells the view model, if any, that the add button was pressed. */
    protected abstract void onAdd();

    protected void viewModelChanged() {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        LiveData<?> loading = loading();
        updateLiveDataRegistration(0, loading);
        LiveData<?> empty = empty();
        updateLiveDataRegistration(1, empty);
        this.progressBar.setVisibility(loading != null && Boolean.TRUE.equals(loading.getValue()) ? View.VISIBLE : View.GONE);
        this.emptyView.setVisibility(empty != null && Boolean.TRUE.equals(empty.getValue()) ? View.VISIBLE : View.GONE);
        this.btAdd.setOnClickListener(mCallback);
        executeBindingsOn(toolbarLayout);
    }
}
