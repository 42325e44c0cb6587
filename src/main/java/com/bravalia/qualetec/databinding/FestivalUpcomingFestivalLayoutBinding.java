/*
 * Gives an upcoming-festival row typed access to its title and date views. Either inflate method
 * creates it from festival_upcomingfestival_layout. The constructor reads the two views out of the
 * three slots that mapBindings fills, with slot 0 as the root. No variable or expression feeds the
 * views, so a pass only clears the dirty flags.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.panchang.malayalamcalender.R;

/**
 * Binding for festival_upcomingfestival_layout, one upcoming festival: its name and date.
 */
public class FestivalUpcomingFestivalLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_upcoming_title becomes title at slot 1, and tv_upcoming_date becomes date at slot 2;
        // the casts must change together with this map.
        sViewsWithIds.put(R.id.tv_upcoming_title, 1);
        sViewsWithIds.put(R.id.tv_upcoming_date, 2);
    }

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView date;

    /**
     * Starts with all bits set, and invalidateAll in the constructor then sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public FestivalUpcomingFestivalLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FestivalUpcomingFestivalLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.date = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Runs after the root's layout tag is cleared, so the root now leads back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FestivalUpcomingFestivalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FestivalUpcomingFestivalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.festival_upcomingfestival_layout, root, attachToRoot);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags change here, and no view is touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every id, because the layout has no variables.
        return false;
    }
}
