/*
 * Binding for a screen holding a YouTubePlayerView; it keeps no view fields and passes only the
 * component, root and field count to its superclass.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    protected VideoPlayerBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            YouTubePlayerView playerView) {

        super(bindingComponent, root, localFieldCount);
    }
}
