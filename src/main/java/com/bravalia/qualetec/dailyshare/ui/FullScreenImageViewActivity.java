/*
 * Full-screen viewer that loads the first string of the URI_LIST_DATA list with Glide. It shares
 * that image, with the intent's title and desc, through Utils. The WhatsApp and Facebook buttons
 * record a share code and a flag. On back the activity returns RESULT_OK with that code as
 * shareType; otherwise no result is set and the caller sees RESULT_CANCELED.
 */
package com.bravalia.qualetec.dailyshare.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.Utils;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;

public class FullScreenImageViewActivity extends AppCompatActivity {
    ImageView imageView;
    int shareType = 0;
    boolean shareRequested = false;
    /**
     * Codes returned as shareType: 100 for Facebook, 200 for WhatsApp; shareType stays 0 until one
     * of these is chosen.
     */
    int facebookShareType = 100;
    int whatsappShareType = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_touch_image_view);
        imageView = findViewById(R.id.iv_content);
        // Only the first URI is loaded; without the extra the image view stays empty.
        ArrayList<String> uri = getIntent().getStringArrayListExtra("URI_LIST_DATA");
        if (uri != null)
            Glide.with(this)
                    .load(uri.get(0)).into(imageView);
        findViewById(R.id.ic_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.iv_send).setOnClickListener(this::onSendClick);
        findViewById(R.id.iv_whatsapp).setOnClickListener(this::onWhatsappClick);
        findViewById(R.id.iv_fb).setOnClickListener(this::onFacebookClick);
    }

    private void onBackClick(View v) {
        onBackPressed();

    }

    /**
     * The generic send shares like WhatsApp but with last argument 1, and it does not set
     * shareRequested, so it leaves the result unchanged.
     */
    private void onSendClick(View v) {

        Bitmap bitmap = null;
        if (imageView != null) {
            // The bitmap is null while Glide has not yet set a drawable.
            bitmap = imageView.getDrawable() != null ? ((BitmapDrawable) imageView.getDrawable()).getBitmap() : null;
        }
        Utils.shareOnWhatsapp(this, getIntent().getStringExtra("title"), getIntent().getStringExtra("desc"), bitmap, 1);
    }

    private void onWhatsappClick(View v) {
        shareType = whatsappShareType;
        // The latest share button pressed decides the code reported on back.
        shareRequested = true;
        Bitmap bitmap = null;
        if (imageView != null) {
            bitmap = imageView.getDrawable() != null ? ((BitmapDrawable) imageView.getDrawable()).getBitmap() : null;
        }
        // The WhatsApp and Facebook shares each log a button-specific event plus the common
        // fa_share_daily_status event.
        Analytics.getInstance().logClick(0, "fa_share_photo_post_whatsapp");
        Analytics.getInstance().logClick(0, "fa_share_daily_status");
        Utils.shareOnWhatsapp(this, getIntent().getStringExtra("title"), getIntent().getStringExtra("desc"), bitmap, 0);
    }

    private void onFacebookClick(View v) {
        shareType = facebookShareType;
        shareRequested = true;
        Bitmap bitmap = null;
        if (imageView != null) {
            bitmap = imageView.getDrawable() != null ? ((BitmapDrawable) imageView.getDrawable()).getBitmap() : null;
        }

        Analytics.getInstance().logClick(0, "fa_share_menu_post_facebook");
        Analytics.getInstance().logClick(0, "fa_share_daily_status");
        Utils.shareOnFacebook(this, getIntent().getStringExtra("title"), bitmap);
    }

    @Override
    public void onBackPressed() {
        if (shareRequested) {
            // The launching intent is reused as result data, so its extras return to the caller
            // with shareType added.
            Intent i = getIntent();
            i.putExtra("shareType", shareType);
            setResult(RESULT_OK, i);
            Log.e("onBackpressed", "in");
        }
        finish();
    }

}
