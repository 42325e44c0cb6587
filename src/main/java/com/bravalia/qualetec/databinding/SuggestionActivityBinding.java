/*
 * Keeps a screen's header view for callers; the constructor only stores it and passes the rest to
 * ViewDataBinding.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Suggestions and remedies screen: the header over the tabs.
 */
public abstract class SuggestionActivityBinding extends ViewDataBinding {
    @NonNull
    public final View header;

    protected SuggestionActivityBinding(Object bindingComponent, View root, int localFieldCount, View header) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
    }
}
