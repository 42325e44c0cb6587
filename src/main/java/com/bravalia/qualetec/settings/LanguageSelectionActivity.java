/*
 * Routes app start between an update prompt, the language dialog and the home screen. onCreate
 * starts a remote-config fetch and reads the "status" extra, which defaults to true, into
 * fromStatus. That flag picks the normal-start path or the language-change path, and
 * remote_config_updated repeats the routing once the values arrive. Choosing a language stores it,
 * queues widget work, clears repository data and goes home. navigateToHome starts HomeActivity in
 * a fresh task and forwards the type, category and name extras only on the status path.
 */
package com.bravalia.qualetec.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.CalendarApplication;
import com.bravalia.qualetec.AppRepository;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.language_selection.LanguageSettingFragment;
import com.bravalia.qualetec.widget_utils.WidgetUpdateWorker;
import com.panchang.malayalamcalender.R;

public class LanguageSelectionActivity extends AppCompatActivity implements LanguageSettingFragment.LanguageSelectionListener, RemoteConfigUtil.IRemoteConfigCallBack {
	String appPackage = "com.bravalia.qualetec";
	String masterPackage = "com.bravalia.master2019";
	boolean fromStatus;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleHelper.onAttach(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
		RemoteConfigUtil remoteConfigUtil = RemoteConfigUtil.getInstance();
		remoteConfigUtil.fechAndactivate(this);
		fromStatus = getIntent().getBooleanExtra("status", true);
		// Normal start when the home-first preference is false.
		if (fromStatus && !PreferenceUtills.getInstance(this).IsHomeFirst()) {
			// Prompts only when remote config has updates on, type 0 and a current version above
			// 220. Both buttons finish the activity, and the dialog cannot be cancelled, so the
			// user must choose. The return keeps the home screen from opening underneath.
			if (remoteConfigUtil.getAppUpdateStatus() && remoteConfigUtil.getAppUpdateType() == 0 && 220 < remoteConfigUtil.getAppCurrentVersion()) {
				AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(getString(R.string.app_update_info)).setPositiveButton(getString(R.string.update), (dialogInterface, i) -> {
					Utils.openUpdate(LanguageSelectionActivity.this);
					finish();
				}).setNegativeButton(getString(R.string.later), (dialogInterface, i) -> {
					finish();
				}).setCancelable(false).create();
				alertDialog.show();
				return;
			}
		} else if ("com.panchang.malayalamcalender".equalsIgnoreCase(appPackage) || "com.panchang.malayalamcalender".equalsIgnoreCase(masterPackage) || !fromStatus) {
			showLanguageDialog();
			// Resets the home-first flag after the language dialog is shown.
			PreferenceUtills.getInstance(LanguageSelectionActivity.this).setIsHomeFirst(false);
			return;
		}
		navigateToHome();
	}

	@Override
	public void onLanguageChanged(String languageCode) {
		onLanguageSelected(languageCode);
	}

	@Override
	public void remote_config_failed() {
	}

	@Override
	public void remote_config_updated() {
		// Same routing as onCreate once fresh remote values arrive, but without the update prompt.
		if (fromStatus && !PreferenceUtills.getInstance(this).IsHomeFirst()) {
			navigateToHome();
		} else {
			showLanguageDialog();
		}
	}

	public void onLanguageSelected(String languageCode) {
		// The code is stored before the widget work and the navigation run; screens such as
		// PanchangamActivity later read it through LocaleHelper.getPersistedData.
		LocaleHelper.persist(this, languageCode);

		Data.Builder data = new Data.Builder();
		data.putBoolean("update_widget", true);
		OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(WidgetUpdateWorker.class)
				.addTag("widget_update")
				.setInputData(data.build())
				.build();
		// With KEEP, a pending "widget_update" work makes this new request a no-op. Using the
		// application instance ties the work to the app rather than to this activity.
		WorkManager.getInstance(CalendarApplication.getInstance()).enqueueUniqueWork("widget_update", ExistingWorkPolicy.KEEP, work);
		Utils.clearDatafromRepos();
		navigateToHome();
	}

	public void showLanguageDialog() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// An existing dialog with the same tag is removed first, so only one language dialog is
		// ever shown.
		Fragment prev = getSupportFragmentManager().findFragmentByTag("language_selection_dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		DialogFragment dialogFragment = LanguageSettingFragment.newInstance(this);
		// Skips showing the dialog if the activity is already finishing, for example after the
		// update prompt.
		if (!isFinishing())
			dialogFragment.show(ft, "language_selection_dialog");
	}

	private void navigateToHome() {
		// Only on the language-change path: clears the stored horoscope dates and resets
		// AppRepository so the home screen starts with fresh data.
		if (!fromStatus) {
			PreferenceUtills.getInstance(this).setValidDailyHoroDate(null);
			PreferenceUtills.getInstance(this).setValidMonthlyHoroDate(null);
			PreferenceUtills.getInstance(this).setValidYearlyHoroDate(null);
			AppRepository.getInstance().resetData();
		}
		Intent intent = new Intent(LanguageSelectionActivity.this, HomeActivity.class);
		// CLEAR_TASK together with NEW_TASK clears the existing task, so HomeActivity becomes its
		// root and this screen is not left behind it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (getIntent().getExtras() != null && fromStatus) {
			String type = getIntent().getExtras().getString("type");
			String category = getIntent().getExtras().getString("category");
			intent.putExtra("type", type);
			intent.putExtra("category", category);
			// The name extra is forwarded only for categories containing "dailystatus".
			if (category != null && category.contains("dailystatus")) {
				intent.putExtra("name", getIntent().getExtras().getString("name"));
			}
		}
		startActivity(intent);
		finish();
	}

}
