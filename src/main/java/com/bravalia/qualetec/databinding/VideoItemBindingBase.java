/*
 * Stores a playlist card's thumbnail, episode-count and title views for callers to fill; the
 * constructor only keeps them and hands the rest to ViewDataBinding.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One playlist card: thumbnail, title and episode count.
 */
public abstract class VideoItemBindingBase extends ViewDataBinding {
    public final ImageView ivThumbnail;
    public final TextView tvEpisodes;
    public final TextView tvTitle;

    protected VideoItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivThumbnail, TextView tvEpisodes, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivThumbnail = ivThumbnail;
        this.tvEpisodes = tvEpisodes;
        this.tvTitle = tvTitle;
    }
}
