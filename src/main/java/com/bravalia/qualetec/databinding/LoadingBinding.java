/*
 * Holds a nullable Boolean loading flag for a layout with a ProgressBar; setLoading is left to a
 * subclass.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {

    protected Boolean loading;


    protected LoadingBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLoading(Boolean Loading);

}
