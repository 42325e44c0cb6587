/*
 * Abstract binding for a header layout with two ImageViews and three included child bindings, all
 * stored by the constructor.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the bindings of three included layouts; their views are reached through headerBinding,
 * profileBinding and footerBinding.
 */
public abstract class HeaderBinding extends ViewDataBinding {

    public final ImageView logoImage;
    public final ImageView avatarImage;
    public final EventsLayoutBinding headerBinding;
    public final ProfileCardBinding profileBinding;
    public final ActionBarBinding footerBinding;

    /**
     * Fields take differently named arguments: logoImage gets addbtn, avatarImage gets cvwm,
     * headerBinding gets eventBtns, profileBinding gets kundali and footerBinding gets panchanga;
     * HomeSectionBindingImpl is one concrete EventsLayoutBinding.
     */
    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView addbtn, ImageView cvwm, EventsLayoutBinding eventBtns, ProfileCardBinding kundali, ActionBarBinding panchanga) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = addbtn;
        this.avatarImage = cvwm;
        this.headerBinding = eventBtns;
        this.profileBinding = kundali;
        this.footerBinding = panchanga;
    }
}
