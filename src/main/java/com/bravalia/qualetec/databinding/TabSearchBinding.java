package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Search screen views with no bound variables; callers wire the buttons, tabs and list themselves.
 */
public abstract class TabSearchBinding extends ViewDataBinding {

    public final ImageView back;
    public final ImageView search;
    public final TextView txtTitle;
    public final RecyclerView rvTabList;
    public final LinearLayout noResult;
    public final TabLayout tabLayout;
    public final TextView txtMessage;
    public final EditText edtSearch;

    /**
     * Arguments are positional, so passing two views of the same type in swapped order compiles
     * but mixes them up.
     */
    protected TabSearchBinding(Object bindingComponent, View root, int localFieldCount, ImageView back, ImageView search, TextView txtTitle, RecyclerView rvTabList, LinearLayout noResult, TabLayout tabLayout, TextView txtMessage, EditText edtSearch) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.search = search;
        this.txtTitle = txtTitle;
        this.rvTabList = rvTabList;
        this.noResult = noResult;
        this.tabLayout = tabLayout;
        this.txtMessage = txtMessage;
        this.edtSearch = edtSearch;
    }
}
