/*
 * Abstract base that holds the seven views of a found-user row as public final fields, each set
 * once by the constructor from the views a subclass has mapped. It defines no binding pass of its
 * own, so dirty tracking and executeBindings are left to subclasses.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * One found user in the search list (layout item_search_user): picture, name, user name and the verified and VIP marks.
 */
public abstract class ItemSearchUserBinding extends ViewDataBinding {
    public final CardView cardUser;
    public final LinearLayout layoutUser;
    public final ImageView imgUser;
    public final TextView tvName;
    public final TextView tvUserName;
    public final ImageView imgVerified;
    public final ImageView imgVip;

    protected ItemSearchUserBinding(Object bindingComponent, View root, int localFieldCount, CardView cardUser, LinearLayout layoutUser,
            ImageView imgUser, TextView tvName, TextView tvUserName, ImageView imgVerified, ImageView imgVip) {
        // localFieldCount goes to ViewDataBinding unchanged; ItemSearchUserBinding2 passes 0.
        super(bindingComponent, root, localFieldCount);
        this.cardUser = cardUser;
        this.layoutUser = layoutUser;
        this.imgUser = imgUser;
        this.tvName = tvName;
        this.tvUserName = tvUserName;
        this.imgVerified = imgVerified;
        this.imgVip = imgVip;
    }
}
