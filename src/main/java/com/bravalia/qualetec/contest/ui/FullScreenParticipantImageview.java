/*
 * Shows one image full screen: the URL from the "imageurl" intent extra is loaded into the image
 * view with Glide, and the back icon finishes the activity.
 */
package com.bravalia.qualetec.contest.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.panchang.malayalamcalender.R;

public class FullScreenParticipantImageview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_participant_imageview);

        ImageView imageView = findViewById(R.id.iv_content);

        String url = getIntent().getStringExtra("imageurl");
        // Without the extra nothing is loaded, and the view keeps whatever its layout gives it.
        if (url != null) {
            Glide.with(this).load(url).into(imageView);
        }

        findViewById(R.id.ic_back).setOnClickListener(this::onBackClick);

    }

    private void onBackClick(View view) {
        this.finish();
    }
}
