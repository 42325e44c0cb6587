/*
 * Exposes a main screen's DrawerLayout, NavigationView and included toolbar binding, and declares
 * the variables its layout binds: holiday and fasting beans, a selected and a current
 * ChogadiyaItem, a click handler and a PanchangBeen. Each variable sits in a protected field that
 * a subclass fills through the abstract setters. Only the two dates have getters here; each
 * returns what the last setter stored, or null before any call.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.chogadiya.ChogadiyaItem;
import com.bravalia.qualetec.panchang.PanchangBeen;

public abstract class MainDrawerBinding extends ViewDataBinding {
    protected HolidaysDaysBean holidaysBean;
    protected FastingDaysBean fastingBean;
    protected ChogadiyaItem selectedDate;
    protected ChogadiyaItem currentDate;
    protected OnViewClickListener clickHandler;
    protected PanchangBeen panchangBean;
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * This is the binding of an included layout, so its views are reached through this object
     * rather than as fields of the drawer binding.
     */
    @NonNull
    public final HomeBindingBase toolbarBinding;
    @NonNull
    public final NavigationView navigationView;

    protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DrawerLayout drawerLayout, HomeBindingBase toolbarBinding, NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.toolbarBinding = toolbarBinding;
        this.navigationView = navigationView;
    }

    public abstract void setSelectedDate(@Nullable ChogadiyaItem selectedDate);

    @Nullable
    public ChogadiyaItem getSelectedDate() {
        return this.selectedDate;
    }

    public abstract void setFastingBean(@Nullable FastingDaysBean fastingBean);

    public abstract void setHolidaysBean(@Nullable HolidaysDaysBean holidaysBean);

    @Nullable
    public ChogadiyaItem getCurrentDate() {
        return this.currentDate;
    }

    public abstract void setCurrentDate(@Nullable ChogadiyaItem currentDate);

    public abstract void setClickHandler(@Nullable OnViewClickListener clickHandler);

    public abstract void setPanchangBean(@Nullable PanchangBeen panchangBean);

}
