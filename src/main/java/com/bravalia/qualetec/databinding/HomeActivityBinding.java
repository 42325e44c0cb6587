/*
 * Binds the home screen frame. The public constructor maps thirteen slots: the root in slot 0 and
 * the twelve ids of sViewsWithIds in slots 1 to 12. The private constructor hands slots 1 to 12 to
 * HomeBottomBarBinding in slot order and keeps the CoordinatorLayout root itself. The layout has
 * no variables or observable fields, so one dirty bit only marks the first pass: invalidateAll
 * sets it and executeBindings clears it.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.bravalia.qualetec.NonSwipeableViewPager;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;
import com.panchang.malayalamcalender.R;

/**
 * Binding for home_activity: bottom bar, create menu, detail container and the tab pager.
 */
public class HomeActivityBinding extends HomeBottomBarBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_app_bar, 1);
        sViewsWithIds.put(R.id.efab_layout, 2);
        sViewsWithIds.put(R.id.fab, 3);
        sViewsWithIds.put(R.id.fab_checklist, 4);
        sViewsWithIds.put(R.id.fab_notes, 5);
        sViewsWithIds.put(R.id.fab_events, 6);
        sViewsWithIds.put(R.id.fab_holidays, 7);
        sViewsWithIds.put(R.id.frameFab, 8);
        sViewsWithIds.put(R.id.main_container, 9);
        sViewsWithIds.put(R.id.bottom_navigation, 10);
        sViewsWithIds.put(R.id.parent_layout, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;

    public HomeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 to 12 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, in line with onFieldChange never asking for a
        // rebind.
        super(bindingComponent, root, 0
            , (BottomAppBar) bindings[1]
            , (ExpandableFabLayout) bindings[2]
            , (ExpandableFab) bindings[3]
            , (FabOption) bindings[4]
            , (FabOption) bindings[5]
            , (FabOption) bindings[6]
            , (FabOption) bindings[7]
            , (FrameLayout) bindings[8]
            , (FragmentContainerView) bindings[9]
            , (BottomNavigationView) bindings[10]
            , (RelativeLayout) bindings[11]
            , (NonSwipeableViewPager) bindings[12]
            );
        // Slot 0 must be a CoordinatorLayout; a root of any other type fails this cast.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so after construction 0x1 is the only bit this binding ever
            // uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so nothing outside
        // invalidateAll schedules a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // bit 0x1: initial binding pending
    private long mDirtyFlags = 0xffffffffffffffffL;
}
