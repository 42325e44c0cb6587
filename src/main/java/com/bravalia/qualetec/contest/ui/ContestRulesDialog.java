/*
 * Shows a contest's rules text in a title-less, full-width dialog that opens itself when
 * constructed and closes from its close icon or when its window is detached.
 */
package com.bravalia.qualetec.contest.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.contest.ContestBeen;
import com.panchang.malayalamcalender.R;

import java.util.Objects;

public class ContestRulesDialog extends Dialog {
    ContestBeen contest;

    /**
     * contest is assigned before show() because show() runs onCreate, which reads contest.rules;
     * the show is skipped while the activity is finishing.
     */
    public ContestRulesDialog(Activity activity, ContestBeen contest) {
        super(activity);
        this.contest = contest;
        // The dialog shows itself as soon as it is created
        if (!activity.isFinishing()) {
            show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.contest_rules_dialog);
        ((TextView) findViewById(R.id.tv_rules)).setText(contest.rules);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Dismissing only while showing avoids a second dismiss on a dialog already closed.
        if (isShowing()) {
            dismiss();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is set here because the layout size is only applied once the window exists;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
