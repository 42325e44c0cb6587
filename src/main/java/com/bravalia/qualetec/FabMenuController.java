/*
 * Drives the home screen's expandable floating action menu, where the main button shows or hides
 * the option frame. Each option first toggles the menu by clicking the main button. It then opens
 * a create screen or, for signed-out users, the login screen with the option's position as the
 * "class" extra. setup must run before any click, since it stores the activity and binding that
 * every handler uses.
 */
package com.bravalia.qualetec;

import android.content.Intent;
import android.view.View;

import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.account.login.LoginActivity;
import com.bravalia.qualetec.databinding.HomeBottomBarBinding;
import com.bravalia.qualetec.ui.checklist.CreateCheckListActivity;
import com.bravalia.qualetec.ui.events.CreateEventActivity;
import com.bravalia.qualetec.ui.holiday.CreateHolidayActivity;
import com.bravalia.qualetec.ui.notes.CreateNotesActivity;
import com.panchang.malayalamcalender.R;

public class FabMenuController implements View.OnClickListener {
    private GoogleSignInActivity activity;
    private HomeBottomBarBinding binding;

    /**
     * Flips contentFrame between GONE and VISIBLE; any other state, such as INVISIBLE, counts as
     * shown and is hidden.
     */
    private void toggleFabMenu(View view) {

        Analytics.getInstance().logClick(0, "fa_home_+_click");
        if (binding.contentFrame.getVisibility() == View.GONE) {
            binding.contentFrame.setVisibility(View.VISIBLE);
        } else {
            binding.contentFrame.setVisibility(View.GONE);
        }
    }


    public void setup(GoogleSignInActivity activity, HomeBottomBarBinding binding) {
        this.binding = binding;
        this.activity = activity;
        binding.expandableFab.setOnClickListener(this);
        binding.firstFabOption.setOnClickListener(this);
        binding.secondFabOption.setOnClickListener(this);
        binding.fourthFabOption.setOnClickListener(this);
        binding.thirdFabOption.setOnClickListener(this);
    }

    public void clickMainFab() {
        binding.expandableFab.performClick();
    }

    /**
     * Login state comes from preferences. When the user is signed in, a null cls starts nothing,
     * while a signed-out user always goes to login whatever cls is.
     */
    public void navigateOrLogin(Class<?> cls, String action, int pos) {

        if (PreferenceUtills.getInstance(activity).isLogin()) {
            if (cls != null) {
                Intent intent = new Intent(activity, cls);
                activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("class", pos);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Positions sent to login are checklist 0, notes 1, events 2 and holidays 3. Because the
        // option cases click the main button first, each of them also logs the main-button
        // analytics event.
        switch (id) {

            case R.id.fab:
                toggleFabMenu(view);
                break;
            case R.id.fab_notes:
                binding.expandableFab.performClick();
                navigateOrLogin(CreateNotesActivity.class, "notes", 1);
                break;
            case R.id.frameFab:
                binding.expandableFab.performClick();
                break;
            case R.id.fab_events:
                binding.expandableFab.performClick();
                navigateOrLogin(CreateEventActivity.class, "events", 2);
                break;
            case R.id.fab_checklist:

                binding.expandableFab.performClick();
                navigateOrLogin(CreateCheckListActivity.class, "checklist", 0);
                break;
            case R.id.fab_holidays:

                binding.expandableFab.performClick();
                navigateOrLogin(CreateHolidayActivity.class, "holidays", 3);
                break;
        }

    }
}
