/*
 * Keeps a panchang card in sync with three bound objects. A PanchangBeen's sunrise, sunset, tithi
 * and nakshatra lists fill four texts, and holiday and fasting beans' titles fill two texts whose
 * rows hide when the title is empty. Setters and property-change callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings then snapshots and clears the bits under the
 * object lock and refreshes just the views whose masks match. The two title texts are two-way
 * through text watchers, and a row click is forwarded to the click handler read at click time.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.TextBindings;
import com.bravalia.qualetec.click.PositionClickListener;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.panchang.PanchangBeen;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class PanchangCardBindingImpl extends PanchangDetailBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by id get slots 10 to 16 of the 17-slot array that mapBindings fills; slots
     * 0 to 9 hold the root and the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_panchang, 10);
        sViewsWithIds.put(R.id.ivMoon, 11);
        sViewsWithIds.put(R.id.date, 12);
        sViewsWithIds.put(R.id.tv_week, 13);
        sViewsWithIds.put(R.id.nakshatra, 14);
        sViewsWithIds.put(R.id.iv_festival, 15);
        sViewsWithIds.put(R.id.iv_fasting, 16);
    }
    /**
     * Built once in the constructor with this object as callback and id 1, then attached to
     * yogaLayout when flag 0x100 is applied.
     */
    private final android.view.View.OnClickListener clickListener;
    /**
     * Runs when tithiText's text changes and copies it into the holidays title, so edits flow back
     * to the bean; with no holidays bean the text is dropped. Reading mHolidays once into a local
     * keeps the null check and the call on the same object.
     */
    private InverseBindingListener holidayTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of holidays.title
            //         is holidays.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tithiText);
            // localize variables for thread safety
            // holidays
            HolidaysDaysBean holidays = mHolidays;
            // holidays != null
            boolean holidaysJavaLangObjectNull = false;

            holidaysJavaLangObjectNull = (holidays) != (null);
            if (holidaysJavaLangObjectNull) {
                holidays.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back for nakshatraText into the fasting bean's title.
     */
    private InverseBindingListener fastingTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fasting.title
            //         is fasting.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nakshatraText);
            // localize variables for thread safety
            // fasting != null
            boolean fastingJavaLangObjectNull = false;
            // fasting
            FastingDaysBean fasting = mFasting;

            fastingJavaLangObjectNull = (fasting) != (null);
            if (fastingJavaLangObjectNull) {
                fasting.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit set of pending updates, guarded by synchronized(this); -1 marks everything pending until
     * the constructor's invalidateAll replaces it with 0x100.
     */
    private long dirtyFlags = -1L;

    public PanchangCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills 17 slots, which the private constructor then
        // casts into the superclass fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PanchangCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardView) bindings[10], (TextView) bindings[12], (ImageView) bindings[16], (ImageView) bindings[15]
            , (ImageView) bindings[11], (LinearLayout) bindings[8], (LinearLayout) bindings[6], (LinearLayout) bindings[1]
            , (TextView) bindings[14], (LinearLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[7]
            , (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]
            , (TextView) bindings[13]);
        // Clears the lookup tags on the bound views and tags the root so the binding can be found
        // from it.
        this.tithiLayout.setTag(null);
        this.nakshatraLayout.setTag(null);
        this.yogaLayout.setTag(null);
        this.karanaLayout.setTag(null);
        this.tithiText.setTag(null);
        this.nakshatraText.setTag(null);
        this.yogaText.setTag(null);
        this.karanaText.setTag(null);
        this.sunriseText.setTag(null);
        this.sunsetText.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        // Without this 0x100 flag the click listener and text watchers would never be attached,
        // since only a full invalidation installs them.
        invalidateAll();
    }

    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 is part of every mask in executeBindings, so it alone
            // forces every view and listener to refresh.
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @java.lang.Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the PanchangBeen registered in setPanchang, is observed; returning
        // false tells the framework no rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangePanchang((PanchangBeen) object, fieldId);
    }

    /**
     * The position argument is ignored. The handler is read at click time, which is why
     * setClickHandler's 0x2 flag needs no view update; with no handler the click does nothing.
     */
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        OnViewClickListener clickHandler = mClickHandler;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(callbackArg_0);
        }
    }

    /**
     * Turns a property id into one dirty bit and returns true so a rebind follows; ids other than
     * 0, 119, 120, 125 and 94 return false and leave the flags untouched. For example a sunset
     * change (120) sets 0x20, which later refreshes only sunriseText through mask 0x121.
     */
    private boolean onChangePanchang(PanchangBeen panchang, int fieldId) {
        // 0 is the "all properties" id
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        // panchang.sunrise
        else if (fieldId == 119) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        // panchang.sunset
        else if (fieldId == 120) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        // panchang.tithi
        else if (fieldId == 125) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        // panchang.nakshatra
        else if (fieldId == 94) {
            synchronized(this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each setter stores the value, sets its bit, notifies observers under the variable's id and
     * requests a rebind; the field is written before the flag, so a bind triggered by the flag
     * reads the new value.
     */
    @Override
    public void setFasting(FastingDaysBean Fasting) {
        this.mFasting = Fasting;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setHolidays(HolidaysDaysBean Holidays) {
        this.mHolidays = Holidays;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(OnViewClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setPanchang(PanchangBeen Panchang) {
        // Moves the change listener to the new bean, or drops it for null, before storing it, so
        // this bean's property changes reach onChangePanchang and the previous bean's no longer
        // do.
        updateRegistration(0, Panchang);
        this.mPanchang = Panchang;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags out under the lock means a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // holidays
        HolidaysDaysBean holidays = mHolidays;
        // panchang
        PanchangBeen panchang = mPanchang;
        // fasting
        FastingDaysBean fasting = mFasting;
        int fastingVisibility = 0;
        // 0x104 is the holidays bit plus the full-invalidation bit.
        long holidaysDirty = dirtyFlags & 0x104L;
        // holidays.title
        java.lang.String holidaysTitle;
        int holidaysVisibility;
        if (holidaysDirty != 0) {
            if (holidays != null) {
                // read holidays.title
                holidaysTitle = holidays.getTitle();
            } else {
                holidaysTitle = null;
            }
            // holidays.title is empty
            boolean holidaysTitleEmpty = (holidaysTitle != null ? holidaysTitle.length() : 0) == 0;
            if (holidaysDirty != 0) {
                // The empty or non-empty bit lands only in this local copy and is not read again
                // in this pass.
                dirtyFlags |= holidaysTitleEmpty ? 0x1000L : 0x800L;
            }
            // A null bean, a null title or a zero-length title all give GONE; a four-character
            // title gives length 4 and VISIBLE.
            holidaysVisibility = holidaysTitleEmpty ? View.GONE : View.VISIBLE;
        } else {
            holidaysTitle = null;
            // Never applied, because the view update below uses the same 0x104 mask.
            holidaysVisibility = 0;
        }
        // nakshatra
        List panchangNakshatra;
        // sunrise
        List panchangSunrise;
        // tithi
        List panchangTithi;
        // sunset
        List panchangSunset;
        // 0x1f1 covers the bean, its four list bits and full invalidation, and each list is read
        // only when its own mask matches. Example: a sunrise change sets 0x10, so 0x111 matches
        // and sunrise is read, while nakshatra, tithi and sunset stay null and their views are
        // skipped.
        if ((dirtyFlags & 0x1f1L) != 0) {
            // read panchang.nakshatra
            panchangNakshatra = ((dirtyFlags & 0x181L) != 0) && (panchang != null) ? panchang.getNakshatra() : null;
            // read panchang.tithi
            panchangTithi = ((dirtyFlags & 0x141L) != 0) && (panchang != null) ? panchang.getTithi() : null;
            // read panchang.sunset
            panchangSunset = ((dirtyFlags & 0x121L) != 0) && (panchang != null) ? panchang.getSunset() : null;
            // read panchang.sunrise
            panchangSunrise = ((dirtyFlags & 0x111L) != 0) && (panchang != null) ? panchang.getSunrise() : null;
        } else {
            panchangSunrise = null;
            panchangNakshatra = null;
            panchangTithi = null;
            panchangSunset = null;
        }
        // Fasting mirrors holidays, using bit 0x8.
        long fastingDirty = dirtyFlags & 0x108L;
        // fasting.title
        java.lang.String fastingTitle;
        if (fastingDirty != 0) {
            if (fasting != null) {
                // read fasting.title
                fastingTitle = fasting.getTitle();
            } else {
                fastingTitle = null;
            }
            // fasting.title is empty
            boolean fastingTitleEmpty = (fastingTitle != null ? fastingTitle.length() : 0) == 0;
            if (fastingDirty != 0) {
                dirtyFlags |= fastingTitleEmpty ? 0x400L : 0x200L;
            }
            fastingVisibility = fastingTitleEmpty ? View.GONE : View.VISIBLE;
        } else {
            fastingTitle = null;
        }
        // The holiday title drives tithiLayout and tithiText, and the fasting title drives
        // nakshatraLayout and nakshatraText.
        if ((dirtyFlags & 0x104L) != 0) {
            this.tithiLayout.setVisibility(holidaysVisibility);
            TextViewBindingAdapter.setText(this.tithiText, holidaysTitle);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.nakshatraLayout.setVisibility(fastingVisibility);
            TextViewBindingAdapter.setText(this.nakshatraText, fastingTitle);
        }
        // Listeners are attached only on a full invalidation, normally once after construction,
        // not on each data change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.yogaLayout.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.tithiText, null, null, null, holidayTitleListener);
            TextViewBindingAdapter.setTextWatcher(this.nakshatraText, null, null, null, fastingTitleListener);
        }
        // The nakshatra list is comma-joined into yogaText; sunrise and sunset lists go one per
        // line into karanaText and sunriseText; tithi is comma-joined into sunsetText.
        if ((dirtyFlags & 0x181L) != 0) {
            TextBindings.setCommaList(this.yogaText, panchangNakshatra, null);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextBindings.setNewlineList(this.karanaText, panchangSunrise, null);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextBindings.setNewlineList(this.sunriseText, panchangSunset, null);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextBindings.setCommaList(this.sunsetText, panchangTithi, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): panchang
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): holidays
        flag 3 (0x8L): fasting
        flag 4 (0x10L): panchang.sunrise
        flag 5 (0x20L): panchang.sunset
        flag 6 (0x40L): panchang.tithi
        flag 7 (0x80L): panchang.nakshatra
        flag 8 (0x100L): null
        flag 9 (0x200L): fasting title not empty
        flag 10 (0x400L): fasting title empty
        flag 11 (0x800L): holidays title not empty
        flag 12 (0x1000L): holidays title empty
        flag mapping end*/
}
