/*
 * Supplies images for Html.fromHtml: each <img> source gets an empty drawable at once, and Picasso
 * loads the bitmap into it. When the bitmap arrives, the drawable is sized to the screen width at
 * half that height, and the TextView's text is reset so the view lays out again with the new
 * bounds. The context must be a HomeActivity, because the sizing reads the display through that
 * cast.
 */
package com.bravalia.qualetec.network;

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

public class HtmlImageGetter implements Html.ImageGetter {
    private TextView textView = null;
    /**
     * Used both for resources and, cast to HomeActivity, for the display metrics.
     */
    private Context context;
    public HtmlImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }
    @Override
    public Drawable getDrawable(String source) {
        // The returned drawable doubles as Picasso's Target, so the very object placed in the text
        // is the one that later receives the bitmap.
        PicassoDrawable d = new PicassoDrawable();
        RequestCreator rc =Picasso.get().load(source);
        // onPrepareLoad ignores the placeholder it receives, so nothing is drawn until the real
        // bitmap loads.
        rc.placeholder(R.drawable.img_loading);
        rc.into(d);
        return d;
    }
    private class PicassoDrawable extends BitmapDrawable implements Target {
        /**
         * Null until a bitmap loads; draw skips painting while it is null.
         */
        protected Drawable drawable;

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            applyDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }

        /**
         * Bounds are width by width/2 from the current display: for example, 1080 pixels wide
         * gives 1080 by 540. Both the inner drawable and this wrapper get them, because the text
         * layout reads the wrapper's bounds.
         */
        public void applyDrawable(Drawable mDrawable) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((HomeActivity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = width/2;
            drawable = mDrawable;
            mDrawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            // Setting the same text again makes the TextView lay out the loaded image.
            if (textView != null) {
                textView.setText(textView.getText());
            }
        }



        @Override
        public void draw(final Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
