/*
 * Declares the views of the exit feature sheet, which ExitBottomFeaturesPromoteBinding fills from
 * its layout. The constructor only stores the five views it is given, and the subclass keeps the
 * root itself.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The exit feature sheet: icon, description, accept, skip and close.
 */
public abstract class ExitBottomFeaturesPramoteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button acceptButton;

    @NonNull
    public final Button skipButton;

    @NonNull
    public final ImageView closeButton;

    protected ExitBottomFeaturesPramoteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView description, Button acceptButton, Button skipButton, ImageView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.description = description;
        this.acceptButton = acceptButton;
        this.skipButton = skipButton;
        this.closeButton = closeButton;
    }
}
