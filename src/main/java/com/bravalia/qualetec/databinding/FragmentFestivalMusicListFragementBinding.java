/*
 * Abstract base for the festival music list binding: it holds the list, the tabs and the empty
 * text, handed over already found by the subclass constructor.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

/**
 * A festival's bhajans, mantras and shlokas under tabs.
 */
public abstract class FragmentFestivalMusicListFragementBinding extends ViewDataBinding {
    public final RecyclerView rvMusicList;
    public final TabLayout tabLayout;
    public final TextView tvEmpty;

    protected FragmentFestivalMusicListFragementBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvMusicList, TabLayout tabLayout, TextView tvEmpty) {
        // localFieldCount is passed through unchanged from the subclass.
        super(bindingComponent, root, localFieldCount);
        this.rvMusicList = rvMusicList;
        this.tabLayout = tabLayout;
        this.tvEmpty = tvEmpty;
    }
}
