/*
 * Hosts a month calendar with a tab strip and holiday and fasting lists, and registers all three
 * included layouts as contained bindings so their work runs inside this binding's pass. Setting
 * the click listener marks bit 0x1 and requests a rebind. executeBindings takes a snapshot of the
 * flags and clears them, rewires the two tab views when a new listener or a full rebind is
 * pending, and then runs each included binding. invalidateAll and hasPendingBindings likewise
 * cover the three includes.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binding for fragment_month_view: slot 0 is the scrolling root, 1 its column, which holds the three
 * included layouts (tabs at 2, holidays at 4, fasting at 5); the grid (3) and progress bar (6) are
 * found by id.
 */
public class FragmentMonthViewBinding extends CalendarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three arrays must line up index by index: the first name, slot and layout id all
        // describe the same include.
        sIncludes.setIncludes(1,
                new String[] {"calendar_page_tab_layout", "calendar_holiday_layout", "calendar_fasting_layout"},
                new int[] {2, 4, 5},
                new int[] {R.layout.calendar_page_tab_layout, R.layout.calendar_holiday_layout, R.layout.calendar_fasting_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_grid, 3);
        sViewsWithIds.put(R.id.progress, 6);
    }

    // 0x1 click listener set, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentMonthViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMonthViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CalendarPageTabLayoutBinding) bindings[2], (RecyclerView) bindings[3],
                (RecyclerContainerBinding) bindings[4], (RecyclerContainerBinding) bindings[5], (ProgressBar) bindings[6]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Contained registration sends each include's rebind requests through this binding.
        setContainedBinding(this.tabs);
        setContainedBinding(this.holidayList);
        setContainedBinding(this.fastingList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The bit is set before the rebind is requested, so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * The tabs report their clicks to the click listener read at click time.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 passes for a new listener (0x1) or after invalidateAll (0x2), and only then are
        // the tabs rewired.
        if ((dirtyFlags & 0x3L) != 0) {
            View.OnClickListener tabClick = v -> {
                // The field is read when a tab is clicked, so if the listener is null at that
                // moment the click is ignored.
                OnViewClickListener listener = this.clickListener;
                if (listener != null) {
                    listener.onClick(v);
                }
            };
            tabs.tvHoliday.setOnClickListener(tabClick);
            tabs.tvFasting.setOnClickListener(tabClick);
        }
        // Runs each include's pending bindings now, in this pass.
        executeBindingsOn(tabs);
        executeBindingsOn(holidayList);
        executeBindingsOn(fastingList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts too, so callers wait for all four bindings.
        return tabs.hasPendingBindings() || holidayList.hasPendingBindings() || fastingList.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, but the 0x3 test still passes, so the tabs are
            // still rewired.
            mDirtyFlags = 0x2L;
        }
        tabs.invalidateAll();
        holidayList.invalidateAll();
        fastingList.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is not checked: any id with a null or listener value sets the listener
        // and returns true, and other values are refused.
        if (variable == null || variable instanceof OnViewClickListener) {
            setClickListener((OnViewClickListener) variable);
            return true;
        }
        return false;
    }
}
