/*
 * Holds two text views and an OnViewClickListener item for a layout; a subclass's setItem assigns
 * item.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class ItemTwoTextBinding extends ViewDataBinding {
    public final TextView textFirst;
    public final TextView textSecond;

    /**
     * Null until a subclass sets it.
     */
    protected OnViewClickListener item;


    protected ItemTwoTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textFirst, TextView textSecond) {
        super(bindingComponent, root, localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    /**
     * Abstract; implemented by the concrete binding.
     */
    public abstract void setItem(OnViewClickListener Item);

}
