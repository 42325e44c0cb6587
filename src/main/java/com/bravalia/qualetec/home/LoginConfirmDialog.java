/*
 * Shows a full-width, title-less dialog asking the user to confirm login, with text built from the
 * app name and a description string. The constructor shows the dialog at once unless the activity
 * is finishing, and showing it runs onCreate. Each button dismisses the dialog first and then
 * reports the choice through the optional listener.
 */
package com.bravalia.qualetec.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.panchang.malayalamcalender.R;

import java.util.Objects;

public class LoginConfirmDialog extends Dialog {
    private Activity activity;
    private LoginConfirmListener listener;

    public LoginConfirmDialog(final Activity activity, LoginConfirmListener listener) {
        super(activity);
        this.activity = activity;
        this.listener=listener;
        // When the activity is finishing, the dialog is built but never shown, so neither listener
        // method is called.
        if (!activity.isFinishing())
            show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_cinfirm_dailog);
        ((TextView) findViewById(R.id.tv_info)).setText(activity.getString(R.string.app_name) + " " +activity.getString(R.string.login_description));
        findViewById(R.id.tv_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener always sees the dialog closed,
                // even if it opens another screen.
                dismiss();
                 if(listener!=null){
                     listener.onConfirm();
                 }
            }
        });

        findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Dismisses a dialog that is still showing when its window is detached.
        if (isShowing()) {
            dismiss();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, after the window exists, so the dialog fills the screen width and
        // its height wraps the content.
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface LoginConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
