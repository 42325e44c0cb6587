/*
 * Fetches the "POPUP" placement and, on the first item marked popup with an app attached, stores
 * that app and shows itself on the UI thread; onCreate builds its views from the stored app, so it
 * depends on that order. A failed request or a list with no such item shows nothing and records
 * nothing. Install logs an analytics click, dismisses and opens the app link; the close icon only
 * dismisses.
 */
package com.bravalia.qualetec.pramotions;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bumptech.glide.Glide;
import com.l.promotion.repository.PromotionRepository;
import com.lanritec.constant.PromotionCallback;
import com.lanritec.model.AppPromotionData;
import com.lanritec.model.PromotionResponseData;
import com.panchang.malayalamcalender.R;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * The popup promotion shown from the home page: the first app promoted as a popup. Once shown,
 * the promotion date is set to tomorrow, so IsValidPramotionDate holds until then.
 */
public class PromotionDialog extends Dialog {

    private final Activity activity;
    private AppPromotionData appData;

    public PromotionDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        PromotionRepository.getInstance().fetchPromotions(activity, "POPUP", activity.getPackageName(), activity.getPackageName(), new PromotionCallback() {
            @Override
            public void onSuccess(List<PromotionResponseData> list) {
                for (PromotionResponseData item : list) {
                    if (item.isPopup() && item.getAppToPromoteObject() != null) {
                        appData = item.getAppToPromoteObject();
                        // Returning here stops the loop, so at most one show is scheduled per
                        // fetch.
                        PromotionDialog.this.activity.runOnUiThread(() -> showIfActive());
                        return;
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    private void showIfActive() {
        // The date is written only after a real show, so a reply that lands on a finishing
        // activity leaves the next attempt open.
        if (!activity.isFinishing()) {
            show();
            // Example: shown at 10:00, the stored value is the same clock time one calendar day
            // later, kept in Date.toString text form.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 1);
            PreferenceUtills.getInstance(activity).setValidPramotionDate(c.getTime().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pramotion_dialog);
        ((TextView) findViewById(R.id.tv_name)).setText(appData.getTitle());
        ((TextView) findViewById(R.id.tv_des)).setText(appData.getDescription());
        Glide.with(getContext()).load(appData.getBannerURL()).into((ImageView) findViewById(R.id.iv_image));
        findViewById(R.id.bt_install).setOnClickListener(v -> {
            Analytics.getInstance().logClick(0, "fa_popup_promotion_install_click");
            dismiss();
            // The app URL and bundle id are joined, passed through getProperUrl, and the result is
            // opened with the activity.
            Utils.gotoLink(Utils.getProperUrl(appData.getAppURL() + appData.getBundleId()), activity);
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
