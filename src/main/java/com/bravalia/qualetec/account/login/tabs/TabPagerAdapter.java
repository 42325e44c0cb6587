package com.bravalia.qualetec.account.login.tabs;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravalia.qualetec.home.MainFragment;

/**
 * Pager for three tabs; getCount() reports 3, matching the three cases handled in getItem().
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {

        // Return a new instance of the Fragment corresponding to the position
        Fragment fragment = new MainFragment();
        // Positions 0 to 2 each get a fresh fragment; any other position returns the MainFragment
        // created above.
        switch (position) {
            case 0:
                fragment = new WelcomeFragment();
                break;
            case 1:
                fragment = new SignInFragment();
                break;
            case 2:
                fragment = new SignUpFragment();
                break;
        }
        return fragment;
    }
}
