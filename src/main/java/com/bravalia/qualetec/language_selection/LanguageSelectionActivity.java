/*
 * Runs the screen where the language is chosen. On creation it reads the intent extras and checks
 * remote config for an update prompt, then shows the language dialog or moves on to HomeActivity
 * or the screen named in the extras. A language picked in LanguageSettingFragment comes back
 * through languageListener to onLanguageChosen. That method either hands the language back to the
 * calling screen as an activity result, or it stores the locale, queues a widget refresh, clears
 * repository data and navigates. The fromStatus and fragmentName fields come from the intent and
 * steer most branches, so they must be set before checkStartupState runs.
 */
package com.bravalia.qualetec.language_selection;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import com.CalendarApplication;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.widget_utils.WidgetUpdateWorker;
import com.panchang.malayalamcalender.R;

public class LanguageSelectionActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Comes from the "status" extra; false makes checkStartupState show the language dialog and
     * makes reloadOrNavigate clear the stored horoscope dates.
     */
    boolean fromStatus;
    String articleId;
    String festivalId;
    String eventId;
    /**
     * Holds the "fragment" extra; the value "kundali" sends the chosen language back to the caller
     * as a result instead of applying it here.
     */
    String fragmentName;
    LanguageSettingFragment.LanguageChangeListener languageListener;

    String userId;


    String ownPackage = "com.bravalia.qualetec";
    String legacyPackage = "com.bravalia.master2019";


    private void readIntentExtras() {
        articleId = getIntent().getStringExtra("articleId");
        festivalId = getIntent().getStringExtra("festivalId");
        eventId = getIntent().getStringExtra("eventId");
        userId = getIntent().getStringExtra("userId");
        fragmentName = getIntent().getStringExtra("fragment");
    }

    private void onUpdateClicked(DialogInterface dialog, int which) {
        Utils.openUpdate(LanguageSelectionActivity.this);
        finish();
    }

    private void onLaterClicked(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * A null fragment name applies the choice through changeLanguage; a non-null name other than
     * "kundali" leaves the choice unused.
     */
    private void onLanguageChosen(String language) {
        Log.e("lang", language);
        if (fragmentName != null) {
            if (fragmentName.equals("kundali"))
                returnLanguageResult(language);
        } else
            changeLanguage(language);
    }

    private void checkStartupState() {


        Log.e("process1", "in");
        RemoteConfigUtil remoteConfigUtil = RemoteConfigUtil.getInstance();
        remoteConfigUtil.fechAndactivate(this);
        // A missing extra counts as true, so a plain launch takes the update-check branch whenever
        // IsHomeFirst is false.
        fromStatus = getIntent().getBooleanExtra("status", true);
        if (fromStatus && !PreferenceUtills.getInstance(LanguageSelectionActivity.this).IsHomeFirst()) {
            Log.e("process2", "in");

            // The prompt appears only when the update flag is on, the update type is 0 and the
            // remote current version is above 368; every other case goes straight to
            // reloadOrNavigate.
            if (remoteConfigUtil.getAppUpdateStatus() && remoteConfigUtil.getAppUpdateType() == 0) {
                Log.e("process3", "in");

                if (368 < remoteConfigUtil.getAppCurrentVersion()) {
                    Log.e("process4", "in");

                    // The dialog cannot be cancelled, so the user must choose: update opens the
                    // update and finishes, and later just finishes this activity without
                    // navigating.
                    new AlertDialog.Builder(LanguageSelectionActivity.this)
                            .setMessage(getString(R.string.app_update_info))
                            .setPositiveButton(getString(R.string.update), this::onUpdateClicked)
                            .setNegativeButton(getString(R.string.later), this::onLaterClicked)
                            .setCancelable(false)
                            .create()
                            .show();
                } else {
                    Log.e("process5", "in");

                    reloadOrNavigate();
                }
            } else {
                Log.e("process6", "in");

                reloadOrNavigate();
            }
        } else {
            Log.e("process7", "in");

            if ("com.panchang.malayalamcalender".equalsIgnoreCase(ownPackage) || "com.panchang.malayalamcalender".equalsIgnoreCase(legacyPackage)) {
                Log.e("process8", "in");
                showLanguageDialog();
            } else {
                Log.e("process9", "in");
                // At this point fromStatus false means the language dialog is shown, while
                // fromStatus true with IsHomeFirst set falls through to navigation.
                if (!fromStatus) {
                    Log.e("process11", "in");

                    showLanguageDialog();
                    PreferenceUtills.getInstance(LanguageSelectionActivity.this).setIsHomeFirst(false);

                } else {
                    Log.e("process10", "in");

                    reloadOrNavigate();
                }

            }
        }
        // This runs on every path, after the branches above have already read the flag.
        PreferenceUtills.getInstance(LanguageSelectionActivity.this).setIsHomeFirst(false);
    }

    private void reloadOrNavigate() {
        Log.e("lang", "reload");
        // The stored daily, monthly and yearly horoscope dates are reset and SocialEventManager is
        // cleared only when fromStatus is false.
        if (!fromStatus) {
            PreferenceUtills.getInstance(this).setValidDailyHoroDate(null);
            PreferenceUtills.getInstance(this).setValidMonthlyHoroDate(null);
            PreferenceUtills.getInstance(this).setValidYearlyHoroDate(null);
            SocialEventManager.getInstance().clear();
        }
        // For the kundali caller the language dialog is shown again instead of navigating.
        if (fragmentName != null && fragmentName.equals("kundali")) {
            showLanguageDialog();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            if (getIntent().getExtras() != null && fromStatus) {
                Log.e("notificationextra", "in");

                // screenNumber must be numeric text, since Integer.parseInt throws
                // NumberFormatException otherwise; Utils.getIntent picks the target from the
                // parsed number, and any non-null ids are copied onto it.
                String screenNumber = getIntent().getExtras().getString("screenNumber");
                if (screenNumber != null) {
                    Log.e("notificationextra", screenNumber);

                    intent = Utils.getIntent(Integer.parseInt(screenNumber));
                    if (articleId != null) {
                        intent.putExtra("articleId", articleId);
                    }
                    if (festivalId != null) {
                        intent.putExtra("festivalId", festivalId);
                    }
                    if (eventId != null) {
                        intent.putExtra("eventId", eventId);
                    }
                    if (userId != null) {
                        intent.putExtra("userId", userId);
                    }
                }
            }
            // setFlags replaces all flags, so the rest are added on top of FLAG_ACTIVITY_CLEAR_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // CLEAR_TASK only takes effect together with NEW_TASK, so the target starts in a fresh
            // task and the existing activities in the task are removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The chosen language goes back under the "fragment" extra with RESULT_OK, and finishing the
     * activity delivers that result to the caller.
     */
    private void returnFragmentResult(String language) {
        Intent intent = new Intent();
        intent.putExtra("fragment", language);
        setResult(RESULT_OK, intent);
        finish();
    }


    private void setupLanguageListener() {
        languageListener = this::onLanguageChosen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before the framework builds any
        // views.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // The listener and the intent fields are prepared first, because checkStartupState reads
        // the extras and may show the dialog, which captures languageListener.
        setupLanguageListener();
        readIntentExtras();
        checkStartupState();
    }

    private void enqueueWidgetUpdate() {
        androidx.work.Data data = new androidx.work.Data.Builder().putBoolean("update_widget", true).build();
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(WidgetUpdateWorker.class)
                .addTag("widget_update")
                .setInputData(data)
                .build();
        // The work is unique under the name "widget_update" with KEEP, so if such work is still
        // pending this new request is dropped rather than queued twice.
        androidx.work.WorkManager.getInstance(CalendarApplication.getInstance()).enqueueUniqueWork("widget_update", ExistingWorkPolicy.KEEP, oneTimeWorkRequest);
    }

    public void returnLanguageResult(String language) {
        returnFragmentResult(language);
    }


    public void changeLanguage(String language) {
        Analytics.getInstance(). logClick(1,"fa_language_"+language);
        Log.e("lang", "changeLanguage");

        // The language is saved before any navigation, so the relaunch in reloadOrNavigate happens
        // after the new language is stored.
        LocaleHelper.persist(this, language);
        enqueueWidgetUpdate();
        Utils.clearDatafromRepos();
        reloadOrNavigate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is first passed through LocaleHelper.onAttach, so this activity uses
        // whatever context that method returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's listener reference once the activity is destroyed.
        languageListener = null;
    }

    public void showLanguageDialog() {
        // Create and show the dialog.
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any dialog already shown under the same tag is removed in the same transaction, so
        // repeated calls leave only one on screen.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("language_selection_dialog");
        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);
        androidx.fragment.app.DialogFragment dialogFragment = LanguageSettingFragment.newInstance(languageListener);
        // Nothing is shown once the activity is finishing, for example after finish() was called
        // during navigation.
        if (!isFinishing()) {
            dialogFragment.show(ft, "language_selection_dialog");
        }
    }
}
