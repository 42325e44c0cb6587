/*
 * Exposes four text views of a detail layout as public final fields. A subclass constructor fills
 * them once, after ViewDataBinding has received the binding component, root and observed-field
 * count; nothing here binds values into them.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView quaternaryText;

    protected DetailTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView primaryText, TextView secondaryText, TextView tertiaryText
            , TextView quaternaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }

}
