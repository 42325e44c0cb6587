/*
 * Connects the holiday list screen to ListScreenBinding's hooks. The base maps six slots, and this
 * class takes the RecyclerView from slot 5. loading(), empty() and onAdd() forward to whichever
 * HolidayListViewModel is set. setViewModel stores the model first and then calls
 * viewModelChanged.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.viewmodel.holiday.HolidayListViewModel;
import com.panchang.malayalamcalender.R;

/**
 * The own holidays list screen ({@link ListScreenBinding}) with its list and view model.
 */
public class HolidayListBinding extends ListScreenBinding {

    @NonNull
    public final RecyclerView rvHoliday;
    @Nullable
    protected HolidayListViewModel mViewModel;

    public HolidayListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // rv_holiday is passed as the one extra id, and the private constructor reads it back from
        // slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewsWithIds(R.id.rv_holiday)));
    }

    private HolidayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.rvHoliday = (RecyclerView) bindings[5];
    }

    public void setViewModel(@Nullable HolidayListViewModel viewModel) {
        this.mViewModel = viewModel;
        viewModelChanged();
    }

    @Nullable
    public HolidayListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected LiveData<?> loading() {
        // Null while no view model is set, the same as empty().
        return mViewModel != null ? mViewModel.isLoading() : null;
    }

    @Override
    protected LiveData<?> empty() {
        return mViewModel != null ? mViewModel.isEmpty() : null;
    }

    @Override
    protected void onAdd() {
        HolidayListViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Setting the value, even to null, is the click signal. With no view model set, the
            // tap is dropped.
            viewModel.getOnAddClick().setValue(null);
        }
    }
}
