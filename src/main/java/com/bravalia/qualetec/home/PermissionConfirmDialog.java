/*
 * Shows a full-width, title-less dialog asking the user to allow a permission, which appears at
 * once unless the activity is finishing. The allow and cancel buttons each dismiss the dialog and
 * then call the matching method of the optional listener.
 */
package com.bravalia.qualetec.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.panchang.malayalamcalender.R;

import java.util.Objects;

public class PermissionConfirmDialog extends Dialog {

    private PermissionConfirmListener listener;

    public PermissionConfirmDialog(final Activity activity, PermissionConfirmListener listener) {
        super(activity);
        this.listener=listener;
        if (!activity.isFinishing())
            show();
    }
    /**
     * Dismisses first, so onAllow runs with the dialog already closed. A null listener makes the
     * tap only close the dialog.
     */
    private void onAllowClick(View view) {
        dismiss();
        if(listener!=null){
            listener.onAllow();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, the required order for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.permission_cinfirm_dailog);
        findViewById(R.id.tv_allow).setOnClickListener(view -> onAllowClick(view));
        findViewById(R.id.tv_no).setOnClickListener(view -> onCancelClick(view));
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

        // Set in onStart, when the window is available, to stretch the dialog across the screen
        // width.
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface PermissionConfirmListener {
        void onCancel();
        void onAllow();
    }
}
