/*
 * Holds the dashboard's view references and the values shown on it, and leaves storage and
 * rebinding to the concrete binding. The constructor stores seventeen views and included bindings
 * once, in the order given. Six abstract setters take the data. setVariable routes a numeric
 * variable id to the matching setter, so generic callers and typed setters reach the same code.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.chogadiya.ChogadiyaItem;
import com.bravalia.qualetec.panchang.PanchangBeen;
import com.cesar.materialcomponents.Banner;

/**
 * Base of the dashboard content (main_content_layout): the included cards, the containers the
 * home page fills at run time and the values it pushes into the cards.
 */
public abstract class HomeBindingBase extends ViewDataBinding {
    @NonNull
    public final Banner updateBanner;
    /**
     * An included layout with its own binding; its inner views are reached through it, not through
     * this class.
     */
    @NonNull
    public final ChogadiyaLayoutBinding chogadiyaLayout;
    @NonNull
    public final DetailItemBinding horoscopeLayout;
    @NonNull
    public final ButtonBarBinding kundaliPdfLayout;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final LinearLayout bottomCategoryContainer;
    @NonNull
    public final FourRowBinding itemHomeLayout;
    @NonNull
    public final LinearLayout mainHeadContainer;
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final ClickBindingBase rateLayout;
    @NonNull
    public final LinearLayout socialEventsContainer;
    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final FragmentSettingsBinding featuresLayout;
    @NonNull
    public final MainHeadBinding mainHeadLayout;
    @NonNull
    public final PanchangDetailBinding panchangLayout;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Despite its name, this field is typed as a click listener; it is set through variable id 17.
     */
    @Nullable
    protected OnViewClickListener mViewModel;
    /**
     * mDayInfo and mMonthState share a type, so only the setter that was called tells the two
     * apart.
     */
    @Nullable
    protected ChogadiyaItem mDayInfo;
    @Nullable
    protected ChogadiyaItem mMonthState;
    @Nullable
    protected HolidaysDaysBean mHolidays;
    @Nullable
    protected PanchangBeen mPanchang;
    @Nullable
    protected FastingDaysBean mFastingDays;

    /**
     * Seven parameters are LinearLayout, so swapping two of them still compiles but wires the
     * wrong container; a subclass must pass them in exactly this order. _localFieldCount sizes the
     * base's table of observed fields.
     */
    protected HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Banner updateBanner, ChogadiyaLayoutBinding chogadiyaLayout, DetailItemBinding horoscopeLayout,
            ButtonBarBinding kundaliPdfLayout, LinearLayout bottomContainer, LinearLayout bottomCategoryContainer,
            FourRowBinding itemHomeLayout, LinearLayout mainHeadContainer, LinearLayout adContainer,
            ClickBindingBase rateLayout, LinearLayout socialEventsContainer, LinearLayout topContainer,
            LinearLayout bannerContainer, FragmentSettingsBinding featuresLayout, MainHeadBinding mainHeadLayout,
            PanchangDetailBinding panchangLayout, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateBanner = updateBanner;
        this.chogadiyaLayout = chogadiyaLayout;
        this.horoscopeLayout = horoscopeLayout;
        this.kundaliPdfLayout = kundaliPdfLayout;
        this.bottomContainer = bottomContainer;
        this.bottomCategoryContainer = bottomCategoryContainer;
        this.itemHomeLayout = itemHomeLayout;
        this.mainHeadContainer = mainHeadContainer;
        this.adContainer = adContainer;
        this.rateLayout = rateLayout;
        this.socialEventsContainer = socialEventsContainer;
        this.topContainer = topContainer;
        this.bannerContainer = bannerContainer;
        this.featuresLayout = featuresLayout;
        this.mainHeadLayout = mainHeadLayout;
        this.panchangLayout = panchangLayout;
        this.scrollView = scrollView;
    }

    /** The current chogadiya. */
    public abstract void setDayInfo(@Nullable ChogadiyaItem dayInfo);

    /** The next chogadiya. */
    public abstract void setMonthState(@Nullable ChogadiyaItem monthState);

    /**
     * Receives variable 62 through setVariable. Like the other setters, it accepts null.
     */
    public abstract void setFastingDays(@Nullable FastingDaysBean fastingDays);

    public abstract void setHolidays(@Nullable HolidaysDaysBean holidays);

    public abstract void setViewModel(@Nullable OnViewClickListener viewModel);

    public abstract void setPanchang(@Nullable PanchangBeen panchang);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable ids the concrete binding notifies.
        switch (variableId) {
            // Each cast throws ClassCastException for a value of the wrong type instead of
            // returning false. Null passes every cast and is accepted. For example,
            // setVariable(98, item) calls setMonthState(item) and returns true.
            case 17:
                setViewModel((OnViewClickListener) variable);
                return true;
            case 53:
                setDayInfo((ChogadiyaItem) variable);
                return true;
            case 62:
                setFastingDays((FastingDaysBean) variable);
                return true;
            case 70:
                setHolidays((HolidaysDaysBean) variable);
                return true;
            case 98:
                setMonthState((ChogadiyaItem) variable);
                return true;
            case 105:
                setPanchang((PanchangBeen) variable);
                return true;
            // An unknown id changes nothing and reports false.
            default:
                return false;
        }
    }
}
