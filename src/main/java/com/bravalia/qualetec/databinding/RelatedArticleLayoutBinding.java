/*
 * Base type for a related-article row: a subclass finds the image and name views and hands them to
 * the constructor, and callers then fill them through these fields.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One related article under an article: its image and name.
 */
public abstract class RelatedArticleLayoutBinding extends ViewDataBinding {
    public final ImageView articleImage;
    public final TextView articleName;

    /**
     * The fields are set once from the subclass's mapped views.
     */
    protected RelatedArticleLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView articleImage, TextView articleName) {
        super(bindingComponent, root, localFieldCount);
        this.articleImage = articleImage;
        this.articleName = articleName;
    }
}
