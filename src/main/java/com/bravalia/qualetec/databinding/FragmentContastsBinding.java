/*
 * Binds the contests screen. The back icon, list, progress bar and empty text come from ids, while
 * the three tab texts sit in slots 1 to 3 and are found by their binding tags. The only binding
 * work is wiring those tabs to the click listener. A dirty bit for the listener (1) and one for
 * full invalidation (2) each trigger it.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binds fragment_contasts. The three tabs (slots 1 to 3) forward their clicks to the click
 * listener's onClick.
 */
public class FragmentContastsBinding extends ContestsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.rv_contests, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tv_no_data, 7);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public FragmentContastsBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, the three tagged tabs and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentContastsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags mapBindings used to locate the tabs, as is done for the root.
        this.tvOngoing.setTag(null);
        this.tvUpcoming.setTag(null);
        this.tvPrevious.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only bits 1 and 2 are ever set, so any nonzero value means a rebind is due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setClickListener(OnViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The flag set above tells executeBindings to refresh the tab listeners.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnViewClickListener clickListener = mClickListener;
        View.OnClickListener onClick = null;
        // Built only when a listener exists; otherwise onClick stays null and the tabs' listeners
        // are removed. The method reference fixes the listener present at bind time.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            onClick = clickListener::onClick;
        }
        // Example: after setClickListener, 0x1 & 0x3 is nonzero, so all three tabs get the new
        // listener; with no change the flags are 0 and the tabs keep what they had.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvOngoing.setOnClickListener(onClick);
            this.tvUpcoming.setOnClickListener(onClick);
            this.tvPrevious.setOnClickListener(onClick);
        }
    }
}
