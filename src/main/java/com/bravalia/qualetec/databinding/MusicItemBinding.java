/*
 * Base binding for one song row, holding the views that a list adapter fills: title and author,
 * the play area, a preparing indicator, and the download button with its circular progress. A
 * subclass supplies the views through the constructor, and the static inflate builds the row.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * One song row: title and author to play it, and the download button with its progress.
 */
public abstract class MusicItemBinding extends ViewDataBinding {
    public final TextView author;
    public final ImageView downloadButton;
    public final CircularProgressIndicator downloadProgress;
    public final LinearLayout itemLayout;
    public final LinearLayout playLayout;
    public final ProgressBar preparingIndicator;
    public final TextView title;

    /**
     * Takes the row's views from the subclass and keeps them as fields. The local field count goes
     * straight to ViewDataBinding.
     */
    protected MusicItemBinding(Object bindingComponent, View root, int localFieldCount, TextView author, ImageView downloadButton, CircularProgressIndicator downloadProgress, LinearLayout itemLayout, LinearLayout playLayout, ProgressBar preparingIndicator, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.author = author;
        this.downloadButton = downloadButton;
        this.downloadProgress = downloadProgress;
        this.itemLayout = itemLayout;
        this.playLayout = playLayout;
        this.preparingIndicator = preparingIndicator;
        this.title = title;
    }

    public static MusicItemBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates mantra_item_layout with no parent and without attaching it. The binding
        // DataBindingUtil returns is typed as this class by its generic result.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.panchang.malayalamcalender.R.layout.mantra_item_layout, null, false);
    }
}
