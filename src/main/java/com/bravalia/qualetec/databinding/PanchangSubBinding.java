package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Base of fragment_panchang_sub, one list of a day's panchang (tarabalam, chandrabalam, lagna or
 * panchaka): a back button, the list's title and its groups.
 */
public abstract class PanchangSubBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView recyclerView;

    protected OnViewClickListener clickListener;

    protected PanchangSubBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView ivBack, TextView tvTitle, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }

    public abstract void setClickListener(@Nullable OnViewClickListener clickListener);
}
