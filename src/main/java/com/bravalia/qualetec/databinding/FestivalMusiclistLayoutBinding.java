/*
 * Declares the three views of a festival music row: the row container, the author text and the
 * title text. The constructor only stores what the subclass found, and nothing is bound to data.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One song of a festival's music list.
 */
public abstract class FestivalMusiclistLayoutBinding extends ViewDataBinding {
    public final LinearLayout itemLayout;
    public final TextView tvAuthor;
    public final TextView tvTitle;

    protected FestivalMusiclistLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout itemLayout, TextView tvAuthor, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
    }
}
