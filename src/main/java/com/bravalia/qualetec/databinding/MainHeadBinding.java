package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Base of the dashboard's top bar (main_head): menu, language, search, share, rate and the
 * social-events button, each click going to the view model.
 */
public abstract class MainHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView socialButton;

    @Nullable
    protected OnViewClickListener mViewModel;

    protected MainHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView socialButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.socialButton = socialButton;
    }

    public abstract void setViewModel(@Nullable OnViewClickListener viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 17) {
            setViewModel((OnViewClickListener) variable);
            return true;
        }
        return false;
    }
}
