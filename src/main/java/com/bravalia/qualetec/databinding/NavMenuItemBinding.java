/*
 * Binds a navigation menu item layout with a promotion card, a profile block with picture, badges
 * and names, and two more containers. The constructor collects thirteen id-mapped views plus the
 * root into a fourteen-slot array and hands them to CardButtonBinding. No variables or observed
 * fields exist, so binding passes do nothing beyond clearing the flag.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

public class NavMenuItemBinding extends CardButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets its own slot from 1 to 13. Slot 0 is kept for the root, which is why the
        // array size passed to mapBindings is 14.
        sViewsWithIds.put(R.id.cv_menuPramosion, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_des, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.bt_install, 5);
        sViewsWithIds.put(R.id.ly_navprofile, 6);
        sViewsWithIds.put(R.id.iv_dp, 7);
        sViewsWithIds.put(R.id.iv_vip, 8);
        sViewsWithIds.put(R.id.tv_pname, 9);
        sViewsWithIds.put(R.id.tv_verified, 10);
        sViewsWithIds.put(R.id.tv_userName, 11);
        sViewsWithIds.put(R.id.ly_chogadia, 12);
        sViewsWithIds.put(R.id.ly_pro, 13);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;
    public NavMenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NavMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in CardButtonBinding's parameter order, not slot order, starting with slot 5,
        // the install button. A view whose class does not match its cast throws ClassCastException
        // while the binding is built.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (CardView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (CardView) bindings[12]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (ImageView) bindings[10]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and schedules a pass. executeBindings then resets the
                // bit to 0, so hasPendingBindings reports false.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
