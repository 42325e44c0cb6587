/*
 * Inflates and holds the three views of a native ad cell. The public constructor walks the view
 * tree once through mapBindings into a four-slot array, with the root in slot 0 and the ids from
 * sViewsWithIds in slots 1 to 3, and the private constructor casts those slots into the final
 * fields. The layout has no variables, so mDirtyFlags only records whether the first binding pass
 * has run: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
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
import com.google.android.gms.ads.nativead.NativeAdView;
import com.panchang.malayalamcalender.R;

/**
 * Binding for grid_native_ad_layout, a native ad shown in a calendar grid cell: the ad view, its body text and icon.
 */
public class GridNativeAdLayoutBinding extends ViewDataBinding {

    /**
     * Slot numbers for the views found by id. Slot 0 is the root, so the count passed to
     * mapBindings is one more than the highest slot here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_ad_view, 1);
        sViewsWithIds.put(R.id.tv_ad_body, 2);
        sViewsWithIds.put(R.id.iv_ad_icon, 3);
    }

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final TextView tvAdBody;

    @NonNull
    public final ImageView ivAdIcon;

    /**
     * All bits are set, so the binding reads as dirty before the constructor's invalidateAll
     * narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public GridNativeAdLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GridNativeAdLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nativeAdView = (NativeAdView) bindings[1];
        this.tvAdBody = (TextView) bindings[2];
        this.ivAdIcon = (ImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static GridNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.grid_native_ad_layout, root, attachToRoot);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views. Clearing the flag is what makes
            // hasPendingBindings return false until the next invalidateAll.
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
        return false;
    }
}
