/*
 * Binding for activity_youtube_player: a FrameLayout root holding a YouTubePlayerView found by id.
 * The constructor maps two slots, exposes the player view publicly and keeps the root privately,
 * then clears the root's tag and records the binding on it before requesting a first pass. One
 * dirty bit marks a pending pass; executeBindings takes and clears the flags under the lock and
 * applies nothing, since the layout declares no variables.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.youtube.player.YouTubePlayerView;
import com.panchang.malayalamcalender.R;

/**
 * Binds activity_youtube_player.
 */
public class ActivityYoutubePlayerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The player view takes slot 1 and the root slot 0, hence the count 2 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.player_view, 1);
    }

    @NonNull
    public final YouTubePlayerView playerView;
    @NonNull
    private final FrameLayout rootView;
    private long mDirtyFlags = -1L;

    public ActivityYoutubePlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityYoutubePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.playerView = (YouTubePlayerView) bindings[1];
        this.rootView = (FrameLayout) bindings[0];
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
        // Reached only when the flags are 0; this binding has no child bindings to ask.
        return false;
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
        long dirtyFlags;
        // The lock pairs with the one in invalidateAll, so a flag set on another thread is either
        // cleared by this pass or left set for the pass that its requestRebind schedules.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
