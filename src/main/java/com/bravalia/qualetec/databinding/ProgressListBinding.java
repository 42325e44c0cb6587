/*
 * Abstract binding for a list layout with an ImageView, a progress bar, a RecyclerView and two
 * TextViews, stored under names that differ from the arguments.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ProgressBar loadingBar;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * pageContent is not kept; imageView gets imgEmpty, loadingBar gets progress, itemList gets
     * rvContent, titleText gets txtErrorMessage and subtitleText gets txtName.
     */
    protected ProgressListBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgEmpty, ProgressBar progress, LinearLayout pageContent, RecyclerView rvContent, TextView txtErrorMessage, TextView txtName) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imgEmpty;
        this.loadingBar = progress;
        this.itemList = rvContent;
        this.titleText = txtErrorMessage;
        this.subtitleText = txtName;
    }
}
