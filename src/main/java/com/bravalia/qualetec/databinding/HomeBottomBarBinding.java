/*
 * Exposes the home screen's bottom app bar, expandable fab with its four options, content frame,
 * bottom navigation and NonSwipeableViewPager as typed public fields. A subclass passes twelve
 * views in a fixed order. The constructor forwards its first three arguments to ViewDataBinding
 * and stores nine of those views.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bravalia.qualetec.NonSwipeableViewPager;
import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;

public abstract class HomeBottomBarBinding extends ViewDataBinding {
    @NonNull
    public final BottomAppBar bottomAppBar;
    @NonNull
    public final ExpandableFab expandableFab;
    @NonNull
    public final FabOption firstFabOption;
    @NonNull
    public final FabOption secondFabOption;
    @NonNull
    public final FabOption thirdFabOption;
    @NonNull
    public final FabOption fourthFabOption;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final NonSwipeableViewPager viewPager;

    /**
     * Argument order must match the subclass call exactly, because the four FabOption parameters
     * share one type and a swap would still compile. The expandable fab layout, fragment container
     * and parent layout arguments get no field here. The FabOption fields are told apart only by
     * their position in this call.
     */
    protected HomeBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BottomAppBar bottomAppBar, ExpandableFabLayout expandableFabLayout
            , ExpandableFab expandableFab, FabOption firstFabOption
            , FabOption secondFabOption, FabOption thirdFabOption, FabOption fourthFabOption
            , FrameLayout contentFrame, FragmentContainerView fragmentContainer
            , BottomNavigationView bottomNavigation, RelativeLayout parentLayout
            , NonSwipeableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomAppBar = bottomAppBar;
        this.expandableFab = expandableFab;
        this.firstFabOption = firstFabOption;
        this.secondFabOption = secondFabOption;
        this.thirdFabOption = thirdFabOption;
        this.fourthFabOption = fourthFabOption;
        this.contentFrame = contentFrame;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }

}
