/*
 * Abstract binding that stores the ImageView lpimg and the TextView txt passed by a concrete
 * subclass; nothing else is bound.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView lpimg;
    public final TextView txt;

    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView lpimg, TextView txt) {
        super(bindingComponent, root, localFieldCount);
        this.lpimg = lpimg;
        this.txt = txt;
    }
}
