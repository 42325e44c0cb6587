/*
 * Binds the festivals screen. mapBindings fills four slots: the root at 0, the empty text and
 * festival list passed to FestivalFragmentBinding, and the back icon kept here. A single dirty bit
 * stands both for a full rebind and for a new click listener. executeBindings reads and clears it
 * under the lock and, when it is set, installs a back-icon handler that forwards to whatever
 * listener the inherited clickListener field holds at click time.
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
import com.panchang.malayalamcalender.R;

/**
 * Binds fragment__festivals; the back icon's click goes to the click listener.
 */
public class FragmentFestivalsBinding extends FestivalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_empty, 1);
        sViewsWithIds.put(R.id.rv_festivals, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
    }

    @NonNull
    public final ImageView backView;
    @NonNull
    private final LinearLayout rootView;
    private long mDirtyFlags = -1L;

    public FragmentFestivalsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentFestivalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty text and the list go to the base; the back icon at slot 3 is held by this
        // class.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.backView = (ImageView) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first pass installs the back-icon handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Uses the same bit as invalidateAll, so the handler is reinstalled, though the lambda
            // already reads the field on each click.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction or setClickListener the flag is 1, so the handler is
        // installed and the flag becomes 0; a pass with nothing pending skips this.
        if ((dirtyFlags & 1L) != 0) {
            this.backView.setOnClickListener(view -> {
                // A null listener makes the click do nothing.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            });
        }
    }
}
