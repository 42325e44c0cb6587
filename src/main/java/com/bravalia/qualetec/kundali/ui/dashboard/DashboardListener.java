/*
 * Callback contract through which a dashboard reports each user action, one method per button, to
 * its implementing host.
 */
package com.bravalia.qualetec.kundali.ui.dashboard;

public interface DashboardListener {
    void onHelpClicked();

    void onShareClicked();

    void onDeleteClicked();

    void onUpdateClicked();

    void onProfileClicked();

    void onTodayClicked();

    void onYearlyClicked();
}
