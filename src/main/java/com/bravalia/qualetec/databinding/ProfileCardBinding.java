package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Profile card views, all stored; editProfile is a CircleImageView while share and viewTab are
 * plain ImageViews.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {

    public final LinearLayout content;
    public final LinearLayout contentHeader;
    public final CircleImageView editProfile;
    public final TextView fullName;
    public final TextView nameDate;
    public final TextView nameDateTime;
    public final TextView namePlace;
    public final TextView nameSex;
    public final ImageView share;
    public final ImageView viewTab;

    /**
     * Arguments are positional; the five TextViews share a type, so passing them in another order
     * compiles but shows text in the wrong view.
     */
    protected ProfileCardBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout content, LinearLayout contentHeader, CircleImageView editProfile, TextView fullName, TextView nameDate, TextView nameDateTime, TextView namePlace, TextView nameSex, ImageView share, ImageView viewTab) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.contentHeader = contentHeader;
        this.editProfile = editProfile;
        this.fullName = fullName;
        this.nameDate = nameDate;
        this.nameDateTime = nameDateTime;
        this.namePlace = namePlace;
        this.nameSex = nameSex;
        this.share = share;
        this.viewTab = viewTab;
    }
}
