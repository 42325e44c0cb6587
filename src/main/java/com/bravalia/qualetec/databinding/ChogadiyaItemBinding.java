/*
 * Abstract holder for a chogadiya row. A subclass finds the icon, name, time and description views
 * and passes them to the constructor. setItem, implemented there, stores the item that getItem
 * returns.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.chogadiya.ChogadiyaItem;

/**
 * Binding of chogadiya_item: one chogadiya with its name, time and description.
 */
public abstract class ChogadiyaItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chogaIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView descriptionText;

    /**
     * Set only by the subclass's setItem and null until then; in ChogadiyaItemBinding2 a null item
     * gives empty texts.
     */
    protected ChogadiyaItem mItem;

    protected ChogadiyaItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView chogaIcon,
                                   TextView nameText, TextView timeText, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.chogaIcon = chogaIcon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.descriptionText = descriptionText;
    }

    public abstract void setItem(@Nullable ChogadiyaItem item);

    @Nullable
    public ChogadiyaItem getItem() {
        return mItem;
    }
}
