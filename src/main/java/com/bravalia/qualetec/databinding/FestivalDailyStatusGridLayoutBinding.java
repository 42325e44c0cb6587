/*
 * Gives a festival's daily-status grid cell typed access to its picture and name views. Either
 * inflate method creates it from festival_dailystatus_gridlayout. The constructor pulls the two
 * views out of the three-slot array that mapBindings returns. No variable or expression feeds the
 * views, and the dirty flags only record that the first pass is pending.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.panchang.malayalamcalender.R;

/**
 * Binding for festival_dailystatus_gridlayout, one daily-status category of a festival: its picture and name.
 */
public class FestivalDailyStatusGridLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes image and slot 2 becomes name. The field names differ from the ids, so
        // this map and the constructor's casts must change together.
        sViewsWithIds.put(R.id.iv_category_image, 1);
        sViewsWithIds.put(R.id.tv_category_name, 2);
    }

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    /**
     * All bits are set, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public FestivalDailyStatusGridLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FestivalDailyStatusGridLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is emptied on the line above, and the root now leads back to this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FestivalDailyStatusGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout params in the XML are not applied until the
        // caller attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FestivalDailyStatusGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.festival_dailystatus_gridlayout, root, attachToRoot);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // The value 1 is enough, because any non-zero value makes hasPendingBindings true
            // until the next pass.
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
        return false;
    }
}
