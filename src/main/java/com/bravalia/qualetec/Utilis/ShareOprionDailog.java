/*
 * Shows a two-choice share dialog as soon as it is constructed. When the user picks text or image,
 * the dialog dismisses itself and then forwards that choice to the caller's IShareOprionDailog.
 */
package com.bravalia.qualetec.Utilis;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.panchang.malayalamcalender.R;

import java.util.Objects;

public class ShareOprionDailog extends Dialog {
    private Activity activity;
    private IShareOprionDailog callBack;
    private final String TAG = "ExitPromotionDialog";


    public interface IShareOprionDailog {
        void onShareTextclick();
        void onShareImageClick();
    }

    public ShareOprionDailog(@NonNull Activity activity, IShareOprionDailog callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        // Skips showing when the activity is finishing, because showing a dialog on a closing
        // window can throw. The caller gets no callback in that case.
        if (!activity.isFinishing()) {
            show();
        }
    }

    private void onShareTextClicked(View view) {
        // Dismissal comes first so the dialog is gone before the callback starts its share flow.
        // The null check covers clicks that arrive after clean().
        dismiss();
        if (callBack != null) {
            callBack.onShareTextclick();
        }
    }

    private void onShareImageClicked(View view) {
        dismiss();
        if (callBack != null) {
            callBack.onShareImageClick();
        }
    }
    private void close() {
        if(isShowing()){
            dismiss();
        }
    }
    /**
     * Drops the references to the activity and the listener. Later clicks still dismiss the dialog
     * but notify nobody.
     */
    public void clean() {
        activity = null;
        callBack = null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dailog_layout_share_option);
        findViewById(R.id.tv_share_text).setOnClickListener(this::onShareTextClicked);
        findViewById(R.id.tv_share_Image).setOnClickListener(this::onShareImageClicked);
    }

    @Override
    public void onDetachedFromWindow() {
        if (isShowing()) {
            dismiss();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Widens the window to full screen width once the base class has prepared the window in
        // onStart.
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
