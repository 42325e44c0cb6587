/*
 * Maps the playlist-item layout into six typed view fields and forwards clicks on the back icon to
 * a replaceable listener. The constructor fills the fields from the array that mapBindings
 * returns, then calls invalidateAll so the first executeBindings runs. setClickListener stores the
 * listener and sets dirty bit 1. executeBindings reads and clears the flags under the object's
 * lock and, when bit 1 is set, installs the click handler on the back icon.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binds fragment_playlist_item: a playlist's videos; the back icon's click goes to the click listener.
 */
public class FragmentPlaylistItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id is paired with its slot in the bindings array, and slot 0 is the root; for
        // example R.id.tv_title sits in slot 2 and the private constructor casts it to a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
        sViewsWithIds.put(R.id.layout_no_internet, 5);
        sViewsWithIds.put(R.id.rv_videos, 6);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final LinearLayout layoutNoInternet;
    @NonNull
    public final RecyclerView rvVideos;
    @Nullable
    private OnViewClickListener clickListener;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Starts with every bit set, so hasPendingBindings is already true. The constructor's
     * invalidateAll then narrows it to bit 1, the only bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlaylistItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root plus the six ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.tvNoData = (TextView) bindings[4];
        this.layoutNoInternet = (LinearLayout) bindings[5];
        this.rvVideos = (RecyclerView) bindings[6];
        this.rootView = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root view to this binding.
        this.rootView.setTag(null);
        setRootTag(root);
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

    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        // The listener is stored before the flag is raised, so the rebind that requestRebind
        // schedules sees the new value.
        this.clickListener = clickListener;
        synchronized (this) {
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
        if ((dirtyFlags & 1L) != 0) {
            // A fresh lambda is set on every pass where bit 1 is set. It reads clickListener when
            // the click happens, not when it is bound, so a listener swapped in before the rebind
            // runs is used at once. A null listener makes clicks do nothing.
            this.ivBack.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            });
        }
    }
}
