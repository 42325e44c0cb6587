/*
 * Holds the festival list for a date and its empty text, plus the click listener that a subclass
 * stores through setClickListener. The constructor only keeps the two views it is given.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.OnViewClickListener;

/**
 * The festivals of a date: the list and its empty text; clicks go to the click listener.
 */
public abstract class FestivalFragmentBinding extends ViewDataBinding {
    /**
     * Null until setClickListener runs. That setter is abstract, so the concrete binding decides
     * how the listener is kept.
     */
    protected OnViewClickListener clickListener;
    public final TextView emptyView;
    public final RecyclerView festivalList;

    protected FestivalFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView emptyView, RecyclerView festivalList) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.festivalList = festivalList;
    }

    public abstract void setClickListener(@Nullable OnViewClickListener clickListener);
}
