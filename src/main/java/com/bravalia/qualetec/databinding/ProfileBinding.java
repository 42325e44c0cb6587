/*
 * Abstract binding for a profile layout that stores all five views it receives: a CircleImageView,
 * a TextView and three ImageViews.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding {

    public final CircleImageView profileImage;
    public final ImageView verifiedIcon;
    public final TextView userNameText;
    public final ImageView vipIcon;
    public final ImageView tryAgainEdit;

    /**
     * profileImage gets avatar, verifiedIcon gets badge, userNameText gets name and vipIcon gets
     * edit; only tryAgainEdit keeps its argument name.
     */
    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatar, ImageView badge, TextView name, ImageView edit, ImageView tryAgainEdit) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = avatar;
        this.verifiedIcon = badge;
        this.userNameText = name;
        this.vipIcon = edit;
        this.tryAgainEdit = tryAgainEdit;
    }
}
