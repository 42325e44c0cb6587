/*
 * Holds a title and a subtitle text view for a list layout, plus a protected click handler that
 * subclasses receive through the abstract setClickHandler. The constructor passes its first three
 * arguments to ViewDataBinding before storing the two views.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

public abstract class ListingBinding extends ViewDataBinding {
    protected OnViewClickListener mClickHandler;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected ListingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickHandler(@Nullable OnViewClickListener clickHandler);

}
