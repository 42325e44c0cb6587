// Stand-in for the rate-me dialog library (com.androidsx:rate-me, not served here): counts launches and days since install, and asks the user to rate the app.
package com.androidsx.rateme;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Asks the user to rate the app: "Rate now" tells the listener, "Later" closes, "Never" opts out for good. */
public class RateMeDialog extends DialogFragment {
    private String appName;
    private OnRateListener listener;

    public RateMeDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy using " + appName + ", would you mind taking a moment to rate it?")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    RateMeDialogTimer.setOptOut(requireContext(), true);
                    if (listener != null) {
                        listener.onRate();
                    }
                })
                .setNeutralButton("Later", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("Never", (dialog, which) -> RateMeDialogTimer.setOptOut(requireContext(), true))
                .create();
    }

    public static class Builder {
        private final String appName;
        private OnRateListener listener;

        public Builder(String appName) {
            this.appName = appName;
        }

        public Builder setListener(OnRateListener listener) {
            this.listener = listener;
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.appName = appName;
            dialog.listener = listener;
            return dialog;
        }
    }
}
