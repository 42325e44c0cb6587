package com.bravalia.qualetec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.pro.ProActivity;
import com.bravalia.qualetec.settings.SettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return home;
    }

    @Test
    public void bottomNavigationSwitchesThePagerTabs() {
        HomeActivity home = start();
        ViewPager pager = home.findViewById(R.id.view_pager);
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);

        nav.setSelectedItemId(R.id.music);
        assertEquals(2, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.explore);
        assertEquals(3, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.home);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void drawerItemsOpenSettingsAndThePro() {
        HomeActivity home = start();
        NavigationView menu = home.findViewById(R.id.nav_view);

        menu.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        View pro = menu.getHeaderView(0).findViewById(R.id.ly_pro);
        pro.performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheDashboardStartsTheExitFlow() {
        HomeActivity home = start();
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The first exit asks (dialog); the counter moves on so later exits show the feature sheets.
        assertEquals(1, PreferenceUtills.getInstance(home).getIntData("app_exit_pramotion", 0));
        assertTrue(!home.isFinishing());
    }
}
