/*
 * Binds the home screen: a coordinator layout whose scroll content holds eight included
 * sub-layouts, plus screen-level values that are forwarded into those includes. Those values are
 * the click listener, day and month items, holidays, fasting days and panchang data. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears the bits, pushes only the changed values into the matching includes, and
 * then flushes every include. The observed panchang object and the eight includes report changes
 * through onFieldChange, which dispatches by local field id to one onChange method per source, all
 * guarded by synchronized(this) so bits set concurrently are not lost.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cesar.materialcomponents.Banner;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.chogadiya.ChogadiyaItem;
import com.bravalia.qualetec.panchang.PanchangBeen;
import com.panchang.malayalamcalender.R;

/**
 * The include fields (chogadiyaLayout, panchangLayout and the rest) and the m-prefixed variable
 * fields come from HomeBindingBase; this class only fills and drives them.
 */
public class HomeMainBinding extends HomeBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // The binding array has 19 slots. Slot 0 is the root coordinator layout, and slots 1 and 2
        // are the containers that hold includes. Slots 3 to 10 are the included bindings, and
        // slots 11 to 18 are views found by id through VIEW_ID_MAP.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        // The container in slot 1 holds a single include, main_head, stored at slot 3.
        INCLUDES.setIncludes(
                1,
                new String[]{"main_head"},
                new int[]{3},
                new int[]{R.layout.main_head});
        // The container in slot 2 holds seven includes in slots 4 to 10. Tag names, slot numbers
        // and layout ids are matched by position, so the three arrays must keep the same length
        // and order.
        INCLUDES.setIncludes(
                2,
                new String[]{
                        "main_fatures_layout",
                        "kundali_pdf_main",
                        "panchang_layout_main",
                        "rate_5_layout",
                        "chogadiya_layout_main",
                        "horoscope_layout_main",
                        "item_home_e_n_c_h"},
                new int[]{
                        4,
                        5,
                        6,
                        7,
                        8,
                        9,
                        10},
                new int[]{
                        R.layout.main_fatures_layout,
                        R.layout.kundali_pdf_main,
                        R.layout.panchang_layout_main,
                        R.layout.rate_5_layout,
                        R.layout.chogadiya_layout_main,
                        R.layout.horoscope_layout_main,
                        R.layout.item_home_e_n_c_h});
        // Plain views with no bindable expression are located by resource id and given slots 11 to
        // 18 so the superclass constructor can receive them.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.scrollView, 11);
        VIEW_ID_MAP.put(R.id.banner, 12);
        VIEW_ID_MAP.put(R.id.ly_top_banner, 13);
        VIEW_ID_MAP.put(R.id.ly_top, 14);
        VIEW_ID_MAP.put(R.id.ly_socialEventsExplore, 15);
        VIEW_ID_MAP.put(R.id.ly_native_place, 16);
        VIEW_ID_MAP.put(R.id.ly_bottom, 17);
        VIEW_ID_MAP.put(R.id.ly_bottom_category, 18);
    }

    // one bit per observed field or variable; -1 marks everything as dirty
    private long mDirtyFlags = -1L;
    /**
     * Root view from slot 0; it is kept here rather than in the superclass and its tag is cleared
     * once mapped.
     */
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout headerLayout;

    /**
     * Maps the inflated view tree into the 19-slot array first, then hands the array to the
     * private constructor that unpacks it.
     */
    public HomeMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * The casts follow the slot plan in the static block: slot 12 is the Banner found by
     * R.id.banner and slot 8 is the chogadiya_layout_main include. A layout change that moves a
     * view breaks these casts at runtime.
     */
    private HomeMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 9 matches the nine observed sources that onFieldChange handles,
        // ids 0 to 8.
        super(bindingComponent,
                root,
                9,
                (Banner) bindings[12],
                (ChogadiyaLayoutBinding) bindings[8],
                (DetailItemBinding) bindings[9],
                (ButtonBarBinding) bindings[5],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[18],
                (FourRowBinding) bindings[10],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[16],
                (ClickBindingBase) bindings[7],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[13],
                (FragmentSettingsBinding) bindings[4],
                (MainHeadBinding) bindings[3],
                (PanchangDetailBinding) bindings[6],
                (NestedScrollView) bindings[11]);
        // Each include is registered as contained in this binding, so its rebind requests are
        // handled together with this parent's.
        this.setContainedBinding(chogadiyaLayout);
        this.setContainedBinding(horoscopeLayout);
        this.setContainedBinding(kundaliPdfLayout);
        this.setContainedBinding(itemHomeLayout);
        this.mainHeadContainer.setTag(null);
        this.setContainedBinding(rateLayout);
        this.setContainedBinding(featuresLayout);
        this.setContainedBinding(mainHeadLayout);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.setContainedBinding(panchangLayout);
        // Tags the root with this binding so DataBindingUtil can find the binding from the view.
        setRootTag(root);
        // Replaces the initial -1 with the single bit 0x4000. Every mask in executeBindings
        // includes that bit, so the first pass pushes every value into every include.
        invalidateAll();
    }

    /**
     * Only field id 0 from the chogadiya include counts; it sets bit 128. Any other field id
     * returns false, telling the library that nothing here was invalidated.
     */
    private boolean onChangeChogadiyaLayout(ChogadiyaLayoutBinding ChogadiyaLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHoroscopeLayout(DetailItemBinding HoroscopeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKundaliPdf(ButtonBarBinding KundaliPdf, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemHomeEnch(FourRowBinding ItemHomeEnch, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRateLayout(ClickBindingBase RateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeatures(FragmentSettingsBinding Features, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 1 to 256 set by these onChange methods are not tested by any mask in executeBindings.
     * The includes are still refreshed there through executeBindingsOn.
     */
    private boolean onChangeMainHead(MainHeadBinding MainHead, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked path: a property change on the registered PanchangBeen arrives as local field 5 with
     * field id 0 and sets bit 32. Since 0x4020 & 32 is non-zero, the next executeBindings calls
     * panchangLayout.setPanchang again with the current object.
     */
    private boolean onChangePanchang(PanchangBeen Panchang, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePanchangLayout(PanchangDetailBinding PanchangLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The value is stored before the bit is set, so a pass that sees bit 1024 also reads the new
     * item. Bit 1024 matches only the 0x4400 mask, which reaches chogadiyaLayout.setDayInfo.
     */
    @Override
    public void setDayInfo(@Nullable ChogadiyaItem DayInfo) {
        this.mDayInfo = DayInfo;
        synchronized (this) {
            mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Bit 8192 matches only the 0x6000 mask, so this change reaches panchangLayout.setFasting and
     * nothing else.
     */
    @Override
    public void setFastingDays(@Nullable FastingDaysBean FastingDays) {
        this.mFastingDays = FastingDays;
        synchronized (this) {
            mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Bit 4096 matches only the 0x5000 mask, which feeds panchangLayout.setHolidays.
     */
    @Override
    public void setHolidays(@Nullable HolidaysDaysBean Holidays) {
        this.mHolidays = Holidays;
        synchronized (this) {
            mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Bit 2048 matches only the 0x4800 mask and reaches chogadiyaLayout.setMonthState.
     */
    @Override
    public void setMonthState(@Nullable ChogadiyaItem MonthState) {
        this.mMonthState = MonthState;
        synchronized (this) {
            mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * Bit 512 matches the 0x4200 mask, so a new listener is passed to all eight includes in one
     * pass.
     */
    @Override
    public void setViewModel(@Nullable OnViewClickListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Unlike the other setters, this one also observes the value: updateRegistration moves the
     * observer at local field 5 from the previous object to this one. Later property changes on it
     * then return through onFieldChange case 5.
     */
    @Override
    public void setPanchang(@Nullable PanchangBeen Panchang) {
        this.updateRegistration(5, Panchang);
        this.mPanchang = Panchang;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * The flags are copied and zeroed under the lock, so bits set by a setter during this pass
     * survive for the next pass instead of being wiped. Example: after only setHolidays,
     * dirtyFlags is 4096, so the 0x5000 test passes and the 0x4400, 0x4800, 0x4200, 0x6000 and
     * 0x4020 tests fail.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the variables into locals gives the pass one consistent set of values even if a
        // setter replaces a field midway.
        OnViewClickListener viewModel = mViewModel;
        ChogadiyaItem dayInfo = mDayInfo;
        ChogadiyaItem monthState = mMonthState;
        HolidaysDaysBean holidays = mHolidays;
        PanchangBeen Panchang = mPanchang;
        FastingDaysBean fastingDays = mFastingDays;
        if ((dirtyFlags & 0x4400L) != 0) {
            this.chogadiyaLayout.setDayInfo(dayInfo);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            this.chogadiyaLayout.setMonthState(monthState);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.chogadiyaLayout.setViewModel(viewModel);
            this.horoscopeLayout.setListener(viewModel);
            this.kundaliPdfLayout.setViewModel(viewModel);
            this.itemHomeLayout.setListener(viewModel);
            this.rateLayout.setItem(viewModel);
            this.featuresLayout.setClickCallback(viewModel);
            this.mainHeadLayout.setViewModel(viewModel);
            this.panchangLayout.setClickHandler(viewModel);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.panchangLayout.setFasting(fastingDays);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            this.panchangLayout.setHolidays(holidays);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.panchangLayout.setPanchang(Panchang);
        }
        // Every include is flushed in this same pass whatever the dirty bits say, so values just
        // pushed into them reach their views now rather than on a later rebind.
        executeBindingsOn(mainHeadLayout);
        executeBindingsOn(featuresLayout);
        executeBindingsOn(kundaliPdfLayout);
        executeBindingsOn(panchangLayout);
        executeBindingsOn(rateLayout);
        executeBindingsOn(chogadiyaLayout);
        executeBindingsOn(horoscopeLayout);
        executeBindingsOn(itemHomeLayout);
    }

    /**
     * Returns true if this binding or any of the eight includes still has work. It checks its own
     * bits first and stops at the first include that reports pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainHeadLayout.hasPendingBindings()) {
            return true;
        }
        if (featuresLayout.hasPendingBindings()) {
            return true;
        }
        if (kundaliPdfLayout.hasPendingBindings()) {
            return true;
        }
        if (panchangLayout.hasPendingBindings()) {
            return true;
        }
        if (rateLayout.hasPendingBindings()) {
            return true;
        }
        if (chogadiyaLayout.hasPendingBindings()) {
            return true;
        }
        if (horoscopeLayout.hasPendingBindings()) {
            return true;
        }
        if (itemHomeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x4000 instead of OR-ing it in, which drops individual bits because the full bit
     * already opens every branch. Each include is invalidated as well, so its own views refresh on
     * the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        mainHeadLayout.invalidateAll();
        featuresLayout.invalidateAll();
        kundaliPdfLayout.invalidateAll();
        panchangLayout.invalidateAll();
        rateLayout.invalidateAll();
        chogadiyaLayout.invalidateAll();
        horoscopeLayout.invalidateAll();
        itemHomeLayout.invalidateAll();
        super.requestRebind();
    }

    /**
     * Local field id n corresponds to bit 1 << n in the onChange methods: id 0 is the main head
     * (bit 1), id 5 the panchang data (bit 32) and id 8 the item-home include (bit 256). Ids
     * outside 0 to 8 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMainHead((MainHeadBinding) object, fieldId);
            case 1:
                return onChangeFeatures((FragmentSettingsBinding) object, fieldId);
            case 2:
                return onChangeKundaliPdf((ButtonBarBinding) object, fieldId);
            case 3:
                return onChangePanchangLayout((PanchangDetailBinding) object, fieldId);
            case 4:
                return onChangeRateLayout((ClickBindingBase) object, fieldId);
            case 5:
                return onChangePanchang((PanchangBeen) object, fieldId);
            case 6:
                return onChangeHoroscopeLayout((DetailItemBinding) object, fieldId);
            case 7:
                return onChangeChogadiyaLayout((ChogadiyaLayoutBinding) object, fieldId);
            case 8:
                return onChangeItemHomeEnch((FourRowBinding) object, fieldId);
        }
        return false;
    }
}
