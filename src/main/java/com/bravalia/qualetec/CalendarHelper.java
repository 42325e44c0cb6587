package com.bravalia.qualetec;

import android.app.Activity;
import android.view.View;

/**
 * The calendar screen's view menu: the menu button opens and closes the overlay that covers the
 * calendar while the menu is shown.
 */
public class CalendarHelper {

    private View menuOverlay;

    public void setup(Activity activity, View menuButton, View menuOverlay) {
        this.menuOverlay = menuOverlay;
        menuButton.setOnClickListener(v -> {
            if (menuOverlay.getVisibility() == View.VISIBLE) {
                close();
            } else {
                menuOverlay.setVisibility(View.VISIBLE);
                activity.openOptionsMenu();
            }
        });
        menuOverlay.setOnClickListener(v -> close());
    }

    /**
     * Hides the overlay.
     */
    public void close() {
        menuOverlay.setVisibility(View.GONE);
    }

    /**
     * Folds the menu away after a choice.
     */
    public void collapse() {
        close();
    }
}
