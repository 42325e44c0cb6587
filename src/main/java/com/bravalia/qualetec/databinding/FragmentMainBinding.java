/*
 * Wraps a drawer whose content is an included dashboard binding, and forwards the six screen
 * values to that inner binding. Each setter stores its value and ORs one bit into mDirtyFlags.
 * executeBindings takes a snapshot of the flags and clears them under the lock, calls only the
 * inner setters whose bit or the full-rebind bit 0x80 is set, and then runs the inner binding's
 * pending work at once. invalidateAll and hasPendingBindings also reach into the inner binding, so
 * both layers are refreshed and reported together.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.chogadiya.ChogadiyaItem;
import com.bravalia.qualetec.panchang.PanchangBeen;
import com.google.android.material.navigation.NavigationView;
import com.panchang.malayalamcalender.R;

/**
 * Binding for fragment_main: the drawer, the side menu and the included dashboard
 * (main_content_layout), to which every value set here is handed on.
 */
public class FragmentMainBinding extends MainDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the drawer, 1 the included dashboard's binding, 2 the side menu.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is registered on slot 0, the drawer, and its binding lands in slot 1; the
        // three slots are the root, the dashboard and the navigation view.
        sIncludes.setIncludes(0,
                new String[]{"main_content_layout"},
                new int[]{1},
                new int[]{R.layout.main_content_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public FragmentMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[0]
            , (HomeBindingBase) bindings[1]
            , (NavigationView) bindings[2]
            );
        this.drawerLayout.setTag(null);
        // Registering the inner binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit, and every mask in executeBindings includes it, so the
            // next pass hands all six values on, nulls included.
            mDirtyFlags = 0x80L;
        }
        // Invalidating the inner binding as well makes it rebind its own views even where no
        // forwarded value changed.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either layer has some, so a caller that waits on
        // hasPendingBindings also waits for the dashboard.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id goes to the inner binding, and its result decides whether the id was
        // taken.
        return toolbarBinding.setVariable(variableId, variable);
    }

    // bits: 0x1 selectedDate, 0x2 fastingBean, 0x4 holidaysBean, 0x8 currentDate, 0x10 clickHandler,
    // 0x20 panchangBean, 0x80 everything
    @Override
    public void setSelectedDate(@Nullable ChogadiyaItem selectedDate) {
        this.selectedDate = selectedDate;
        markDirty(0x1L);
    }

    @Override
    public void setFastingBean(@Nullable FastingDaysBean fastingBean) {
        this.fastingBean = fastingBean;
        markDirty(0x2L);
    }

    @Override
    public void setHolidaysBean(@Nullable HolidaysDaysBean holidaysBean) {
        this.holidaysBean = holidaysBean;
        markDirty(0x4L);
    }

    @Override
    public void setCurrentDate(@Nullable ChogadiyaItem currentDate) {
        this.currentDate = currentDate;
        markDirty(0x8L);
    }

    @Override
    public void setClickHandler(@Nullable OnViewClickListener clickHandler) {
        this.clickHandler = clickHandler;
        markDirty(0x10L);
    }

    @Override
    public void setPanchangBean(@Nullable PanchangBeen panchangBean) {
        this.panchangBean = panchangBean;
        markDirty(0x20L);
    }

    /**
     * The bit is set before the rebind is requested, so the scheduled pass sees it.
     */
    private void markDirty(long bit) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing inside the lock means a setter that runs during the pass adds
            // its bit to a fresh set and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The next chogadiya goes in as the dashboard's monthState, the current one as its dayInfo.
        if ((dirtyFlags & 0x81L) != 0) {
            // Mask 0x81 is the selectedDate bit plus the full-rebind bit; after only
            // setFastingBean the flags are 0x2, so only the 0x82 test passes and one inner setter
            // runs.
            toolbarBinding.setMonthState(selectedDate);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            toolbarBinding.setFastingDays(fastingBean);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            toolbarBinding.setHolidays(holidaysBean);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            toolbarBinding.setDayInfo(currentDate);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            toolbarBinding.setViewModel(clickHandler);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            toolbarBinding.setPanchang(panchangBean);
        }
        // Runs the inner binding's bindings now, in this same pass.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x80 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
