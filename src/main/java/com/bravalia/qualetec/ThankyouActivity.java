/*
 * Shows a thank-you screen with its context passed through LocaleHelper and closes itself two
 * seconds later.
 */
package com.bravalia.qualetec;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.panchang.malayalamcalender.R;

public class ThankyouActivity extends AppCompatActivity {

    Handler handler = new Handler();
    Runnable finishTask = this::finish;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);

        this.handler.postDelayed(finishTask, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending finish keeps it from running for an activity that was already
        // destroyed, for example after Back was pressed.
        if (handler != null) {
            handler.removeCallbacks(finishTask);
            finishTask = null;
            handler = null;
        }
    }
}
