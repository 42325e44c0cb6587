/*
 * Abstract binding for a card layout with two LinearLayouts, a CircleImageView, five TextViews and
 * two ImageViews, all stored by the constructor; HeaderBinding holds one of these as
 * profileBinding.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {

    public final LinearLayout followersLayout;
    public final LinearLayout followingLayout;
    public final CircleImageView avatarImage;
    public final TextView editProfileButton;
    public final TextView followersCount;
    public final TextView followingCount;
    public final TextView nameText;
    public final TextView userNameText;
    public final ImageView verifiedBadge;
    public final ImageView vipBadge;

    /**
     * Every field takes an argument with another name: followersLayout gets content,
     * followingLayout gets contentHeader, avatarImage gets editProfile, editProfileButton gets
     * fullName, followersCount gets nameDate, followingCount gets nameDateTime, nameText gets
     * namePlace, userNameText gets nameSex, verifiedBadge gets share and vipBadge gets viewTab.
     */
    protected ProfileCardBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout content, LinearLayout contentHeader, CircleImageView editProfile, TextView fullName, TextView nameDate, TextView nameDateTime, TextView namePlace, TextView nameSex, ImageView share, ImageView viewTab) {
        super(bindingComponent, root, localFieldCount);
        this.followersLayout = content;
        this.followingLayout = contentHeader;
        this.avatarImage = editProfile;
        this.editProfileButton = fullName;
        this.followersCount = nameDate;
        this.followingCount = nameDateTime;
        this.nameText = namePlace;
        this.userNameText = nameSex;
        this.verifiedBadge = share;
        this.vipBadge = viewTab;
    }
}
