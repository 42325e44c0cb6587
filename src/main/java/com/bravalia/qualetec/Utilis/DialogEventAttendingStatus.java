/*
 * Shows the attending choices from the event_attending_status string array as a one-tap list and
 * hands the chosen label to the listener.
 */
package com.bravalia.qualetec.Utilis;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.panchang.malayalamcalender.R;

/**
 * Lets the user say whether they will attend an event.
 */
public class DialogEventAttendingStatus {

    private final Activity activity;
    private final IDialogAttendingStatus listener;

    public DialogEventAttendingStatus(Activity activity, IDialogAttendingStatus listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        final String[] names = activity.getResources().getStringArray(R.array.event_attending_status);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.attending_status)
                .setItems(names, (dialog, which) -> {
                    // which is the tapped row's index into names, so the listener receives the
                    // shown, translated text rather than a fixed code.
                    listener.onSelection(names[which]);
                    dialog.dismiss();
                })
                .show();
    }

    public interface IDialogAttendingStatus {
        void onSelection(String status);
    }
}
