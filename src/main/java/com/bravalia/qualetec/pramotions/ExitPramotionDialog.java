/*
 * Fetches the "EXIT" placement, takes the first item that is marked exit and carries an app, and
 * only then shows itself on the UI thread; onCreate reads that stored appData, so show must not
 * run before it is set. The activity and callback are shared by the reply handlers and the
 * buttons, and clean() nulls both, which turns a late reply into a no-op. Either button dismisses
 * first and then calls back.
 */
package com.bravalia.qualetec.pramotions;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.l.promotion.repository.PromotionRepository;
import com.lanritec.constant.PromotionCallback;
import com.lanritec.model.AppPromotionData;
import com.lanritec.model.PromotionResponseData;
import com.panchang.malayalamcalender.R;

import java.util.List;
import java.util.Objects;

/**
 * The exit promotion: asks for the apps promoted on exit and shows the first one with an install
 * and an exit button. When no promotion can be had, failBack.OnExitPramotionFail is called
 * instead (from a background thread). Like the other dialogs here, it starts itself from the
 * constructor.
 */
public class ExitPramotionDialog extends Dialog {

    private Activity activity;
    private failBack callback;
    private AppPromotionData appData;

    public ExitPramotionDialog(Activity activity, failBack callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        // The activity's package name fills both id arguments of the request, and the reply
        // arrives through the PromotionCallback below.
        PromotionRepository.getInstance().fetchPromotions(activity, "EXIT", activity.getPackageName(), activity.getPackageName(), new PromotionCallback() {
            @Override
            public void onSuccess(List<PromotionResponseData> list) {
                AppPromotionData data = null;
                for (PromotionResponseData item : list) {
                    if (item.isExit() && item.getAppToPromoteObject() != null) {
                        data = item.getAppToPromoteObject();
                        break;
                    }
                }
                // An empty list, or one with no exit item carrying an app, is handled exactly like
                // a failed request, so the caller gets a single OnExitPramotionFail and no dialog
                // appears.
                if (data == null) {
                    onFailure(0, "no exit promotion");
                    return;
                }
                appData = data;
                // The field is read into a local once, because clean() may null it between the
                // check and the call.
                Activity current = ExitPramotionDialog.this.activity;
                if (current != null) {
                    current.runOnUiThread(() -> showIfActive());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (ExitPramotionDialog.this.callback != null) {
                    ExitPramotionDialog.this.callback.OnExitPramotionFail();
                }
            }
        });
    }

    private void showIfActive() {
        // A reply that lands on a finishing or cleaned activity shows nothing, and no callback is
        // made in that case.
        if (activity != null && !activity.isFinishing()) {
            show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_pramotion_dialog);
        ((TextView) findViewById(R.id.tv_name)).setText(appData.getTitle());
        ((TextView) findViewById(R.id.tv_des)).setText(appData.getDescription());
        Glide.with(getContext()).load(appData.getIconURL()).into((ImageView) findViewById(R.id.iv_image));
        findViewById(R.id.bt_install).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                // The install link is the promotion's app URL with the bundle id appended, handed
                // over as one string for the callback to open.
                callback.onClickInstall(appData.getAppURL() + appData.getBundleId());
            }
        });
        findViewById(R.id.bt_exit).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.OnExitClick();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart, once the window exists, so the dialog spans the screen width
        // and is only as tall as its content.
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Drops the references to the activity and the callback, so a late reply does nothing.
     */
    public void clean() {
        if (isShowing()) {
            dismiss();
        }
        activity = null;
        callback = null;
    }

    public interface failBack {
        void OnExitClick();

        void OnExitPramotionFail();

        void onClickInstall(String url);
    }
}
