/*
 * Base type for the place search screen: a subclass passes in the header view, the search box and
 * the result list, which callers then reach through these fields. No variables are declared.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Place search screen: header, search box and the list of found places.
 */
public abstract class PlaceSearchBinding extends ViewDataBinding {
    @NonNull
    public final View toolbar;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView placeList;

    /**
     * The header is typed as a plain View, so callers can treat it only as a View.
     */
    protected PlaceSearchBinding(Object bindingComponent, View root, int localFieldCount,
            View toolbar, SearchView searchView, RecyclerView placeList) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.placeList = placeList;
    }
}
