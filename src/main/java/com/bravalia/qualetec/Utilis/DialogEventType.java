package com.bravalia.qualetec.Utilis;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.panchang.malayalamcalender.R;

/**
 * Lets the user pick whether an event is public or private. The listener gets the shown name and
 * the value ("public" or "private").
 */
public class DialogEventType {

    private static final String[] VALUES = {"public", "private"};

    private final Activity activity;
    private final IDialogEventType listener;

    public DialogEventType(Activity activity, IDialogEventType listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        final String[] names = {activity.getString(R.string.publics), activity.getString(R.string.privates)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.event_type)
                .setItems(names, (dialog, which) -> {
                    listener.onSelection(names[which], VALUES[which]);
                    dialog.dismiss();
                })
                .show();
    }

    public interface IDialogEventType {
        void onSelection(String name, String value);
    }
}
