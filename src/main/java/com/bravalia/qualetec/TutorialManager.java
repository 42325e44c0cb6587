package com.bravalia.qualetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.module.common.TextCallback;

import java.lang.ref.WeakReference;

/**
 * The home page's first-run tips. The current step and the finished tips are kept in the
 * "tutorial" preferences; a tip's dismissal reports its onDone key to the listener.
 */
public class TutorialManager {

    private final SharedPreferences prefs;
    private final WeakReference<TextCallback> listener;

    public TutorialManager(Context context, WeakReference<TextCallback> listener) {
        this.prefs = context.getApplicationContext().getSharedPreferences("tutorial", Context.MODE_PRIVATE);
        this.listener = listener;
    }

    /**
     * The tip to show next; 1 on first launch.
     */
    public int getStep() {
        return prefs.getInt("step", 1);
    }

    public void setStep(int step) {
        prefs.edit().putInt("step", step).apply();
    }

    public boolean isCompleted(String key) {
        return prefs.getBoolean("done_" + key, false);
    }

    /**
     * Shows the tip for view; gravity and the view only place it on a real tooltip, so here the tip
     * is a plain dialog. Closing it marks onDone finished and reports it.
     */
    public void showTooltip(Activity activity, View view, int description, int title, String onDone, int gravity) {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss())
                .create();
        dialog.setOnDismissListener(d -> {
            prefs.edit().putBoolean("done_" + onDone, true).apply();
            TextCallback callback = listener.get();
            if (callback != null) {
                callback.onValue(onDone);
            }
        });
        dialog.show();
    }
}
