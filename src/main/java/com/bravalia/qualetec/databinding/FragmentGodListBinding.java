/*
 * Binds the god list screen. mapBindings fills seven slots: the root at 0, the back icon, two
 * empty-state texts and the grid at 1 to 4 by id, and the ad and progress includes at 5 and 6 as
 * their own bindings. Both includes are marked as contained, and invalidateAll, hasPendingBindings
 * and executeBindings handle this binding first and then each include. Bit 1 of mDirtyFlags covers
 * both a full rebind and a new click listener; when it is set, executeBindings installs a
 * back-icon handler that forwards to the current listener.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.databinding.AdContainerBinding;
import com.bravalia.qualetec.databinding.LayoutProgressBarBinding;
import com.panchang.malayalamcalender.R;

/**
 * Binds fragment_god_list: the god grid with its banner strip, spinner and empty texts; the back icon's click goes to the click listener.
 */
public class FragmentGodListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root, four views by id, then the two includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"ad_layout", "layout_progress_bar"},
                new int[] {5, 6},
                new int[] {R.layout.ad_layout, R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_no_data, 2);
        sViewsWithIds.put(R.id.tv_no_internet, 3);
        sViewsWithIds.put(R.id.rv_god_list, 4);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvNoInternet;
    @NonNull
    public final RecyclerView rvGodList;
    @NonNull
    public final AdContainerBinding adLayout;
    @NonNull
    public final LayoutProgressBarBinding progressLayout;
    @Nullable
    private OnViewClickListener clickListener;
    @NonNull
    private final LinearLayout rootView;
    private long mDirtyFlags = -1L;

    public FragmentGodListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentGodListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared to the base class, and onFieldChange below accepts no
        // change for any of them.
        super(bindingComponent, root, 2);
        this.ivBack = (ImageView) bindings[1];
        this.tvNoData = (TextView) bindings[2];
        this.tvNoInternet = (TextView) bindings[3];
        this.rvGodList = (RecyclerView) bindings[4];
        this.adLayout = (AdContainerBinding) bindings[5];
        this.progressLayout = (LayoutProgressBarBinding) bindings[6];
        // Marked as contained, so this binding's own passes drive the two includes.
        setContainedBinding(this.adLayout);
        setContainedBinding(this.progressLayout);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first executeBindings installs the back handler and runs both
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        adLayout.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order, stopping at the first include with work.
        if (adLayout.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted; the listener is set only through setClickListener.
        return false;
    }

    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // ORs bit 1, which executeBindings treats the same as a full rebind.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so a change during this pass raises the bit again
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1L) != 0) {
            this.ivBack.setOnClickListener(view -> {
                // The listener is read when clicked, so a null listener leaves the click with no
                // effect.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            });
        }
        // Both includes run after the handler step, ad then progress, on every pass.
        executeBindingsOn(adLayout);
        executeBindingsOn(progressLayout);
    }
}
