/*
 * Maps the playlist-list layout into six typed view fields: back icon, progress bar, no-data text,
 * no-internet layout, banner list and playlist list. It forwards clicks on the back icon to a
 * replaceable listener. setClickListener stores the listener, sets dirty bit 1 under the object's
 * lock and requests a rebind. executeBindings swaps the flags out under the same lock and, if bit
 * 1 was set, installs a click handler on ivBack that calls the current listener. The other views
 * get no bindings and are only exposed as public fields.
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
 * Binds fragment_youtube_playlist: the banner strip and the playlist grid; the back icon's click goes to the click listener.
 */
public class FragmentYoutubePlaylistBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and each id below takes the next slot; for example R.id.rv_banner is
        // slot 5 and is cast to a RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
        sViewsWithIds.put(R.id.layout_no_internet, 4);
        sViewsWithIds.put(R.id.rv_banner, 5);
        sViewsWithIds.put(R.id.rv_playlists, 6);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final LinearLayout layoutNoInternet;
    @NonNull
    public final RecyclerView rvBanner;
    @NonNull
    public final RecyclerView rvPlaylists;
    @Nullable
    private OnViewClickListener clickListener;
    @NonNull
    private final LinearLayout rootView;
    /**
     * -1 sets every bit, so a rebind counts as pending at once. invalidateAll then leaves only bit
     * 1, the one executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public FragmentYoutubePlaylistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentYoutubePlaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.tvNoData = (TextView) bindings[3];
        this.layoutNoInternet = (LinearLayout) bindings[4];
        this.rvBanner = (RecyclerView) bindings[5];
        this.rvPlaylists = (RecyclerView) bindings[6];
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
        // Stored before the flag is raised, so the rebind sees the new listener.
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
            // Read and reset together in one synchronized block, so a bit set concurrently is not
            // lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1L) != 0) {
            // The lambda reads clickListener when a click happens, so a listener swapped in before
            // the rebind still receives clicks. A null listener makes the click do nothing.
            this.ivBack.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            });
        }
    }
}
