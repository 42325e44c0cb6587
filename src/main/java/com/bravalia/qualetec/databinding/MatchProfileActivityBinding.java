package com.bravalia.qualetec.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Match making screen: the header over the container of the match pages.
 */
public abstract class MatchProfileActivityBinding extends ViewDataBinding {
    @NonNull
    public final View layoutInclude;

    protected MatchProfileActivityBinding(Object bindingComponent, View root, int localFieldCount, View layoutInclude) {
        super(bindingComponent, root, localFieldCount);
        this.layoutInclude = layoutInclude;
    }
}
