/*
 * Abstract binding for a tabbed list layout with a search field: two ImageViews, two TextViews, an
 * EditText, a TabLayout, a RecyclerView and a LinearLayout.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class TabSearchBinding extends ViewDataBinding {

    public final ImageView backIcon;
    public final ImageView searchIcon;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final TabLayout tabLayout;
    public final TextView countText;
    public final EditText searchInput;

    /**
     * All eight views are stored unchanged under their argument names and none is dropped, so a
     * subclass must pass them in exactly this order to land in the right fields.
     */
    protected TabSearchBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIcon, ImageView searchIcon, TextView titleText, RecyclerView recyclerView, LinearLayout emptyLayout, TabLayout tabLayout, TextView countText, EditText searchInput) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.tabLayout = tabLayout;
        this.countText = countText;
        this.searchInput = searchInput;
    }
}
