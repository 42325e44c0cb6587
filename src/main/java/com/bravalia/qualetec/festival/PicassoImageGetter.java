/*
 * Provides images for Html text: each img source gets a drawable that Picasso fills in
 * asynchronously. When the bitmap arrives it is stretched to the screen width at half that height,
 * and the TextView's text is set again so the layout makes room for it. The Context must be a
 * HomeActivity, because resizing casts it to read the display metrics.
 */
package com.bravalia.qualetec.festival;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.bravalia.qualetec.home.HomeActivity;
import com.panchang.malayalamcalender.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

public class PicassoImageGetter implements Html.ImageGetter {

    private TextView textView = null;

    private Context context = null;

    public PicassoImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The same object is both the drawable that Html embeds and the Picasso target. Its bounds
        // start empty, so the span takes no space until the load completes.
        ImageTarget target = new ImageTarget();
        final RequestCreator rb = Picasso.get().load(source);
        // The placeholder goes to onPrepareLoad, which does not use it, so nothing is drawn while
        // the image loads.
        rb.placeholder(R.drawable.img_loading);
        rb.into(target);
        return target;
    }

    private class ImageTarget extends BitmapDrawable implements Target {
        protected Drawable drawable;

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setResizedDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }

        // Scales the image to the screen width with a 2:1 aspect ratio and refreshes the text
        public void setResizedDrawable(Drawable drawable) {
            DisplayMetrics dm = new DisplayMetrics();
            ((HomeActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

            int width = dm.widthPixels;

            this.drawable = drawable;


            // The bitmap's own aspect ratio is ignored: a screen 1080 px wide gives bounds of 1080
            // by 540.
            this.drawable.setBounds(0, 0, width, width / 2);
            // The outer drawable needs the same bounds, because the text layout sizes the image
            // span from them.
            this.setBounds(0, 0, width, width / 2);

            if (textView != null) {
                CharSequence t = textView.getText();
                // Setting the same text again makes the TextView lay out once more with the new
                // bounds.
                textView.setText(t);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            // Nothing is drawn until a bitmap has loaded.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
