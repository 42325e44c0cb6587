/*
 * Abstract base binding for the profile view screen. It holds the back and share image views plus
 * child bindings for the included profile card and events section, all final and passed in by a
 * subclass constructor that has already looked them up.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Another user's profile page: back and share buttons, the profile card and the events section.
 */
public abstract class ActivityProfileViewBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final ImageView shareButton;
    /**
     * These two are binding objects rather than views; ActivityProfileViewBinding2 runs their
     * passes along with its own.
     */
    public final ItemProfileViewProfileDataBinding profileLayout;
    public final ItemProfileViewEventsBinding eventsLayout;

    protected ActivityProfileViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
                                         ImageView shareButton, ItemProfileViewProfileDataBinding profileLayout,
                                         ItemProfileViewEventsBinding eventsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.profileLayout = profileLayout;
        this.eventsLayout = eventsLayout;
    }
}
