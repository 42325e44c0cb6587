/*
 * Abstract binding for the holidays list screen. It holds the toolbar include, progress bar, empty
 * text and list, keeps the HolidayListViewModel that the generated subclass stores, and offers
 * inflate factories that build that subclass. The toolbar, progress bar and empty text also go to
 * ListTabBinding's constructor.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.viewmodel.holiday.HolidayListViewModel;
import com.panchang.malayalamcalender.R;

/**
 * The own-holidays list screen: toolbar, the list, and the empty and progress states.
 */
public abstract class FragmentHolidaysBinding extends ListTabBinding {
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected HolidayListViewModel mViewModel;

    protected FragmentHolidaysBinding(Object bindingComponent, View root, int localFieldCount, LayoutToolbarBinding toolbarLayout, ProgressBar progressBar, TextView emptyView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount, toolbarLayout, progressBar, emptyView);
        this.toolbarLayout = toolbarLayout;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable HolidayListViewModel viewModel);

    @Nullable
    public HolidayListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHolidaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated against the parent for layout params but not attached, then added
        // by hand only when attaching was asked for and a parent exists; a null parent with
        // attachToRoot true yields a detached view.
        View view = inflater.inflate(R.layout.fragment_holidays, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Builds the FragmentHolidaysBindingImpl subclass with the default binding component.
        return new FragmentHolidaysBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned view is detached.
        return inflate(inflater, null, false);
    }
}
