/*
 * Abstract holder for a user profile row: an action button, a circular avatar from the
 * CircleImageView library, a name text view, and badge and check image views. The subclass
 * constructor passes these in, and they are exposed as public final fields.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemUserProfileBinding extends ViewDataBinding {

    public final Button actionButton;

    public final CircleImageView avatarView;

    public final TextView nameView;

    public final ImageView badgeView;

    public final ImageView checkView;

    protected ItemUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button actionButton, CircleImageView avatarView, TextView nameView, ImageView badgeView, ImageView checkView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.badgeView = badgeView;
        this.checkView = checkView;
    }
}
