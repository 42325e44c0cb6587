/*
 * Gives the emoji picker typed access to its close button and its emoji list. A caller inflates
 * emoji_layout through either inflate method. mapBindings places the root and the two views found
 * by id in a three-slot array, and the constructor reads them out by slot. No variables or
 * expressions exist, so the dirty flags only track the pending first pass.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.panchang.malayalamcalender.R;

/**
 * Binding for emoji_layout, the day zoom's emoji picker: a close button and the grid of emoji icons.
 */
public class EmojiLayoutBinding extends ViewDataBinding {

    /**
     * The slot numbers must match the casts in the constructor: btnClose is read from slot 1 and
     * rvEmojis from slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.rvEmojis, 2);
    }

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final RecyclerView rvEmojis;

    /**
     * All bits are set at the start, so hasPendingBindings is true from construction;
     * invalidateAll then narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public EmojiLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EmojiLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnClose = (ImageView) bindings[1];
        this.rvEmojis = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller adds the returned root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.emoji_layout, root, attachToRoot);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags change, since neither view has a bound value.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id, because the layout declares none.
        return false;
    }
}
