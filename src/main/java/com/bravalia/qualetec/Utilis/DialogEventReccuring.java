/*
 * A one-tap list dialog of the repeat choices in the event_recurring_times string array; picking a
 * row reports that row's label and closes the dialog.
 */
package com.bravalia.qualetec.Utilis;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.panchang.malayalamcalender.R;

/**
 * Lets the user pick how often a recurring event repeats.
 */
public class DialogEventReccuring {

    private final Activity activity;
    private final IDialogEventReccuring listener;

    public DialogEventReccuring(Activity activity, IDialogEventReccuring listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        final String[] names = activity.getResources().getStringArray(R.array.event_recurring_times);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.recurring_time)
                .setItems(names, (dialog, which) -> {
                    // The label handed on is the displayed text in the current language, so its
                    // value depends on the resources loaded.
                    listener.onSelection(names[which]);
                    dialog.dismiss();
                })
                .show();
    }

    public interface IDialogEventReccuring {
        void onSelection(String value);
    }
}
