/*
 * Binds the login layout: eleven id-mapped views are located and handed to the
 * CheckBoxPagerBinding constructor in that constructor's parameter order. Only the root
 * LinearLayout is kept in this class. The flag cycle is one queued pass that just clears the
 * flags.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.panchang.malayalamcalender.R;

/**
 * Binds activity_login. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ActivityLoginBinding extends CheckBoxPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 1 to 11 fill matching slots and the root is slot 0, so mapBindings is asked for 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.container_first, 2);
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.text_first, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tvGoogle, 6);
        sViewsWithIds.put(R.id.tv_google_label, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.tvPhone, 9);
        sViewsWithIds.put(R.id.tv_phone_label, 10);
        sViewsWithIds.put(R.id.tvSkip, 11);
    }

    /**
     * Private, and used only by the constructor to clear its tag.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots are the root plus the 11 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. The first is check_box
        // (slot 3), then divider (5), separator (8), container_first (2), tvGoogle (6), text_first
        // (4), tvPhone (9) and tvSkip (11), and finally view_pager (1).
        super(bindingComponent, root, 0
                , (CheckBox) bindings[3]
                , (View) bindings[5]
                , (View) bindings[8]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[11]
                , (ViewPager) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests a rebind, so the view starts with a pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flags ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
