/*
 * Binds a video card made of a thumbnail and two texts found by id, with no bound variables.
 * setVariable rejects every id and executeBindings pushes nothing, so any content must be set on
 * the views directly. The dirty flag exists only to track the first pass after construction.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

public class VideoItemBinding extends VideoItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Slot 0 is the root card and slots 1 to 3 come from the id map: the thumbnail, the title
        // and the episodes text.
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.iv_thumnail, 1);
        VIEW_ID_MAP.put(R.id.tv_title, 2);
        VIEW_ID_MAP.put(R.id.tv_episodes, 3);
    }

    /**
     * Only bit 0x1 is used; the initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView cardView;

    public VideoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * The superclass receives slots 1, 3 and 2 in that order: the thumbnail, the episodes text and
     * then the title.
     */
    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clearing the flag is the whole pass; after it, hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * No variable id is accepted, so every call reports that nothing was applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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

    /**
     * Sets bit 0x1 so that hasPendingBindings is true until the requested pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }
}
