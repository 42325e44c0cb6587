package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List with header and subheader and no variables, so callers set the texts and the adapter.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {

    public final RecyclerView rvContent;
    public final TextView txtHeader;
    public final TextView txtSubHeader;

    protected ListHeaderBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvContent, TextView txtHeader, TextView txtSubHeader) {
        super(bindingComponent, root, localFieldCount);
        this.rvContent = rvContent;
        this.txtHeader = txtHeader;
        this.txtSubHeader = txtSubHeader;
    }
}
