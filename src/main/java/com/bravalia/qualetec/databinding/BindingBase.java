package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Base of the home page's god list card (music_god_list_layout_main): the card, its god list and
 * the "view all" header, whose click goes to the view model.
 */
public abstract class BindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView rvGods;

    @NonNull
    public final TextView headerText;

    @Nullable
    protected OnViewClickListener mViewModel;

    protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, RecyclerView rvGods, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.rvGods = rvGods;
        this.headerText = headerText;
    }

    public abstract void setViewModel(@Nullable OnViewClickListener viewModel);

    @Nullable
    public OnViewClickListener getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17 is the viewModel variable, the id the concrete binding notifies.
        if (variableId == 17) {
            setViewModel((OnViewClickListener) variable);
            return true;
        }
        return false;
    }
}
