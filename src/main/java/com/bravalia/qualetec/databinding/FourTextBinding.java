/*
 * Holds four text views and an OnViewClickListener item for a layout; a subclass implements
 * setItem.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class FourTextBinding extends ViewDataBinding {
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;

    /**
     * Null until a subclass's setItem assigns it.
     */
    protected OnViewClickListener item;


    protected FourTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth) {
        super(bindingComponent, root, localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    /**
     * Abstract; the concrete binding decides how the listener is applied to the views.
     */
    public abstract void setItem(OnViewClickListener Item);

}
