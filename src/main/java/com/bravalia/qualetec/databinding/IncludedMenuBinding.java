/*
 * Exposes a menu layout made of an image and four included layouts, each reachable as its own
 * binding object. The constructor also takes a second image. It stores the first included binding
 * in the field lyFilter.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IncludedMenuBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final IncludedFirstBinding lyFilter;
    /**
     * The second and third slots share the IncludedItemBinding type, so both follow the same
     * included layout.
     */
    public final IncludedItemBinding includedSecond;
    public final IncludedItemBinding includedThird;
    public final IncludedFourthBinding includedFourth;


    protected IncludedMenuBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView, ImageView imageView2, IncludedFirstBinding includedFirst
            , IncludedItemBinding includedSecond, IncludedItemBinding includedThird, IncludedFourthBinding includedFourth) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.lyFilter = includedFirst;
        this.includedSecond = includedSecond;
        this.includedThird = includedThird;
        this.includedFourth = includedFourth;
    }}
