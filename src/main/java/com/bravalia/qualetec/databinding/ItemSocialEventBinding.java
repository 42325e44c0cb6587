/*
 * Abstract base that holds four views of an event row (banner image, title, date and address) as
 * public final fields set once by its constructor. Subclasses map the views and supply the binding
 * pass.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * An event row: banner image, title, date and address.
 */
public abstract class ItemSocialEventBinding extends ViewDataBinding {

    public final ImageView eventImage;
    public final TextView eventTitle;
    public final TextView eventDate;
    public final TextView eventAddress;

    protected ItemSocialEventBinding(Object bindingComponent, View root, int localFieldCount, ImageView eventImage, TextView eventTitle, TextView eventDate, TextView eventAddress) {
        // localFieldCount goes to ViewDataBinding unchanged; ItemSocialEventListingBinding passes
        // 0.
        super(bindingComponent, root, localFieldCount);
        this.eventImage = eventImage;
        this.eventTitle = eventTitle;
        this.eventDate = eventDate;
        this.eventAddress = eventAddress;
    }
}
