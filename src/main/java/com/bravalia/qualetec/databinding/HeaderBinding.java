package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the bindings of three included layouts; their views are reached through eventBtns, kundali
 * and panchanga.
 */
public abstract class HeaderBinding extends ViewDataBinding {

    public final ImageView addbtn;
    public final ImageView cvwm;
    public final EventsLayoutBinding eventBtns;
    public final ProfileCardBinding kundali;
    public final ActionBarBinding panchanga;

    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView addbtn, ImageView cvwm, EventsLayoutBinding eventBtns, ProfileCardBinding kundali, ActionBarBinding panchanga) {
        super(bindingComponent, root, localFieldCount);
        this.addbtn = addbtn;
        this.cvwm = cvwm;
        this.eventBtns = eventBtns;
        this.kundali = kundali;
        this.panchanga = panchanga;
    }
}
