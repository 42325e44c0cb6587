package com.bravalia.qualetec.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m;
import androidx.fragment.app.r;

import com.bravalia.qualetec.calendar.CalendarFragment;
import com.bravalia.qualetec.mantra.MantraFragment;
import com.bravalia.qualetec.socialEvent.eventlisting.EventListingFragment;

/**
 * Four fixed pages. The calendarHistory argument is ignored.
 */
class HomePagerAdapter extends r {

    public HomePagerAdapter(m fm, boolean calendarHistory) {
        super(fm);

    }

    @Override
    public int c() {
        return 4;
    }

    @Override
    public Fragment q(int position) {
        // Each call returns a new fragment. Positions outside 0..3 fall back to MainFragment.
        Fragment fragment = new MainFragment();
        switch (position) {
            case 0:
                fragment = new MainFragment();
                break;
            case 1:
                fragment = new CalendarFragment();
                break;
            case 2:
                fragment = new MantraFragment();
                break;
            case 3:
                fragment = new EventListingFragment();
                break;
        }

        return fragment;
    }
}
