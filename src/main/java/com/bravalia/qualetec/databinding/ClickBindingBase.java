package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Base of a card that is one clickable row (the rate-us card): its click goes to the listener.
 */
public abstract class ClickBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    protected OnViewClickListener listener;

    protected ClickBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(@Nullable OnViewClickListener item);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17 is the listener variable, the id the concrete binding notifies.
        if (variableId == 17) {
            setItem((OnViewClickListener) variable);
            return true;
        }
        return false;
    }
}
