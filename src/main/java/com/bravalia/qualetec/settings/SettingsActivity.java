/*
 * Settings screen that lets the user change rashi and language, toggle two notification
 * preferences, open external links, rate the app and log out. onCreate binds the layout, wires the
 * bound views to onClick through init, starts a remote config fetch and fills labels and switches
 * from PreferenceUtills. onResume refreshes the rashi label and horoscope switch, so values
 * changed while another screen was on top show on return. onClick routes by view id, either
 * flipping stored preferences directly or starting other activities. Rating uses the in-app review
 * dialog once and the store page after that.
 */
package com.bravalia.qualetec.settings;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.CalendarApplication;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.bravalia.qualetec.GoogleSignInActivity;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.Constants;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.databinding.SettingsBinding;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.horoscope.RashiListActivity;
import com.bravalia.qualetec.language_selection.LanguageSelectionActivity;
import com.panchang.malayalamcalender.R;

public class SettingsActivity extends GoogleSignInActivity implements View.OnClickListener, RemoteConfigUtil.IRemoteConfigCallBack, com.androidsx.rateme.OnRateListener {
    /**
     * Loaded in init from R.array.rashi; updateRashiText indexes it with the stored sign, so init
     * must run before that method.
     */
    String[] rashiNames;
    /**
     * Set in fetchRemoteConfig even when offline; the more-apps click reads its link, so that
     * method must run before any click.
     */
    private RemoteConfigUtil remoteConfig;

    SettingsBinding binding;


    /**
     * Registers this activity as the click listener on each bound view. textView5 is made visible
     * only for a logged-in user; otherwise its visibility is left as the layout sets it.
     */
    private void init() {
        rashiNames = getResources().getStringArray(R.array.rashi);

        binding.titleView.setOnClickListener(this);
        binding.textView1.setOnClickListener(this);
        binding.textView4.setOnClickListener(this);
        binding.switchFirst.setOnClickListener(this);
        binding.switchSecond.setOnClickListener(this);
        binding.iconView.setOnClickListener(this);
        binding.textView5.setOnClickListener(this);
        binding.textView7.setOnClickListener(this);
        binding.textView6.setOnClickListener(this);
        binding.textView3.setOnClickListener(this);
        binding.textView2.setOnClickListener(this);

        if (PreferenceUtills.getInstance(this).isLogin()) {
            binding.textView5.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The instance is stored before the online check, so remoteConfig is non-null after this; only
     * the fetch itself depends on Utils.isOnline.
     */
    private void fetchRemoteConfig() {
        remoteConfig = RemoteConfigUtil.getInstance();
        if (Utils.isOnline(this)) {
            remoteConfig.fechAndactivate(this, this);
        }
    }

    private void navigateToHome() {
        // CLEAR_TASK together with NEW_TASK empties the whole task before HomeActivity starts, so
        // Back from home cannot return to settings; finish() also ends this instance.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void requestReview() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        startReviewFlow(manager);
    }

    private void showLogoutConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.logout));
        builder.setMessage(getResources().getString(R.string.logout_confirm));
        // Yes logs the confirmation and reaches logout through onLogoutConfirmed; No only logs and
        // dismisses.
        builder.setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> onLogoutConfirmed(dialog, which));
        builder.setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> {
            Analytics.getInstance().logClick(0, "fa_logout_no_clicked");
            dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        // Showing is skipped while the activity is finishing, since a dialog cannot be attached to
        // a window that is going away.
        if (!isFinishing()) {
            //show dialog
            dialog.show();
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);


    }

    /**
     * The dialog is dismissed before logout, because logout may finish this activity and the
     * dialog should not outlive it.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        Analytics.getInstance().logClick(0, "fa_logout_successful");
        dialog.dismiss();
        logout();
    }


    /**
     * The first rating request goes to the in-app review flow and clears the first-review flag as
     * soon as the request starts, whether or not the dialog later appears; every later request
     * opens the store page. The rate click is recorded in both cases.
     */
    @Override
    public void onRate() {
        if (PreferenceUtills.getInstance(this).isFirstReview()) {
            requestReview();
            PreferenceUtills.getInstance(this).setIsFirstReview(Boolean.FALSE);

        } else {
            openPlayStore();
        }
        PreferenceUtills.getInstance(this).playstoreRateClick(true);
    }

    /**
     * When task.isSuccessful() is false nothing is launched and no fallback to the store page follows.
     */
    private void launchReviewFlow(ReviewManager manager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = manager.launchReviewFlow(SettingsActivity.this, reviewInfo);
            flow.addOnCompleteListener((t) -> {
                // nothing to do once the review flow completes
            });
        }
    }

    /**
     * requestReviewFlow is asynchronous; launchReviewFlow runs only once it completes, receiving
     * the ReviewInfo needed to show the dialog.
     */
    private void startReviewFlow(ReviewManager manager) {
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> launchReviewFlow(manager, task));
    }

    /**
     * Tries the market: scheme first; if no app handles it, the ActivityNotFoundException leads to
     * the same details page over http. Both use this app's package name.
     */
    private void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getApplication().getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
        }
    }

    /**
     * Wrapping the base context with LocaleHelper before any resources load makes getString calls
     * in this activity use the chosen language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onClick(View v) {

        // Branches compare layout ids, not binding fields, so a view wired in init reacts only if
        // its id matches one of these.
        if (v.getId() == R.id.tv_changeRashi) {
            Analytics.getInstance().logClick(0, "fa_settings_save_rashi_click");
            startActivity(new Intent(this, RashiListActivity.class));
        } else if (v.getId() == R.id.tv_changelamguage) {
            Analytics.getInstance().logClick(0, "fa_settings_language_Selection_clicked");
            startActivity(new Intent(SettingsActivity.this, LanguageSelectionActivity.class).putExtra("status", false));
        } else if (v.getId() == R.id.tv_leagal) {
            Uri uri = Uri.parse(getString(R.string.privacy_url));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (v.getId() == R.id.switch_festival) {
            // The event is logged from the value before the toggle: with notifications off, the on
            // event is logged, then the stored flag is inverted.
            if (!PreferenceUtills.getInstance(getApplicationContext()).IsNatification()) {
                Analytics.getInstance().logClick(0, "fa_festival_notification_on_clicked");
            } else {
                Analytics.getInstance().logClick(0, "fa_festival_notification_off_clicked");
            }
            PreferenceUtills.getInstance(getApplicationContext()).setNotofication(PreferenceUtills.getInstance(getApplicationContext()).IsNatification() ? false : true);
        } else if (v.getId() == R.id.switch_horo) {
            // The flag is toggled when horoscope notifications are already on or the stored sign
            // is not 20. Only when the flag is off and the sign equals 20 does it open
            // RashiListActivity with type "change" instead, leaving the flag unchanged.
            if (PreferenceUtills.getInstance(getApplicationContext()).IsHoroNatification() || PreferenceUtills.getInstance(getApplicationContext()).getUserZodaicSign() != 20)
                PreferenceUtills.getInstance(getApplicationContext()).setHoroNotofication(PreferenceUtills.getInstance(getApplicationContext()).IsHoroNatification() ? false : true);
            else
                startActivity(new Intent(SettingsActivity.this, RashiListActivity.class).putExtra("type", "change"));

        } else if (v.getId() == R.id.tvFb) {
            Analytics.getInstance().logClick(v.getId(), "fa_menu_like_facebook_page");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.I_FB_LINKS.get("ml"))));
        } else if (v.getId() == R.id.tvMoreApps) {
            // Depends on remoteConfig from fetchRemoteConfig, which onCreate calls before any
            // click can arrive.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getMoreAppLink())));
            Analytics.getInstance().logClick(v.getId(), "fa_menu_moreapps");

        } else if (v.getId() == R.id.tvRate) {
            // Two analytics events are logged per rate click, both under R.id.rate rather than the
            // clicked view's id.
            Analytics.getInstance().logClick(R.id.rate, "fa_rate_menu_click");
            Analytics.getInstance().logClick(R.id.rate, "fa_total_rate_click");

            // This activity is passed as the OnRateListener, so its onRate method decides between
            // the review flow and the store page.
            Utils.rateLauncher(this, getSupportFragmentManager(), this);

        } else if (v.getId() == R.id.tvFeedback) {
            Analytics.getInstance().logClick(v.getId(), "fa_menu_feedback");
            Utils.ContactsUs(this);
        } else if (v.getId() == R.id.tvLogout) {
            showLogoutConfirmation();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before init and the update methods, which all reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // init also loads rashiNames, which updateRashiText reads, so it must come before that
        // call.
        init();
        fetchRemoteConfig();
        updateRashiText();
        updateLanguageText();
        updateHoroSwitch();
        updateNotificationSwitch();
        setDefaultLabel();
    }

    private void updateNotificationSwitch() {
        binding.switchFirst.setChecked(PreferenceUtills.getInstance(this).IsNatification());
    }

    private void updateHoroSwitch() {
        binding.switchSecond.setChecked(PreferenceUtills.getInstance(this).IsHoroNatification());
    }

    private void updateLanguageText() {
        binding.textView1.setText(getString(R.string.set_langauge) + " ( " + LocaleHelper.getPersistedData(this) + " )");
    }

    private void updateRashiText() {
        // Stored signs 0 to 11 index rashiNames, so 3 shows rashiNames[3]; 12 or higher, including
        // 20, shows the none string.
        String str = PreferenceUtills.getInstance(this).getUserZodaicSign() < 12 ? rashiNames[PreferenceUtills.getInstance(this).getUserZodaicSign()] : getString(R.string.none);
        binding.titleView.setText(getString(R.string.set_rashi) + " ( " + str + " )");

    }

    private void setDefaultLabel() {
        binding.textView8.setText("95.368");
    }

    @Override
    public void remote_config_updated() {

    }

    @Override
    public void remote_config_failed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateRashiText();
        updateHoroSwitch();

    }

    /**
     * Offline, nothing is cleared and only a toast is shown. Online, it signs out, blanks the
     * token, replaces the cached user with an empty UserBeeen and runs the application logout hook
     * before hiding textView5 and restarting at home.
     */
    public void logout() {
        if (Utils.isOnline(this)) {
            signInClient.signOut();
            PreferenceUtills.getInstance(this).setToken("");
            Utils.setUserBeen(new UserBeeen());
            CalendarApplication.getInstance().onLogout(this);
            binding.textView5.setVisibility(View.GONE);
            navigateToHome();
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }

    }


}
