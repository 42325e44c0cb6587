/*
 * Supplies the four home tabs to a FragmentPagerAdapter, creating a new fragment for each position
 * on request. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.bravalia.qualetec.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravalia.qualetec.calendar.CalendarFragment;
import com.bravalia.qualetec.mantra.GodListFragment;
import com.bravalia.qualetec.socialEvent.eventlisting.ExploreEventsFragment;

class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fm, boolean calendarHistory) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        // Serves as a default, so a position outside 0–3 still returns a MainFragment and never
        // null.
        Fragment fragment = new MainFragment();
        switch (position) {
            case 0:
                fragment = new MainFragment();
                break;
            case 1:
                fragment = new CalendarFragment();
                break;
            case 2:
                fragment = new GodListFragment();
                break;
            case 3:
                fragment = new ExploreEventsFragment();
                break;
        }

        return fragment;
    }
}
