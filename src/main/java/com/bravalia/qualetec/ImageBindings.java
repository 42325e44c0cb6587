/*
 * Loads the image at url into img with Glide, tied to the view's context.
 */
package com.bravalia.qualetec;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageBindings {
    public static void loadImage(ImageView img, String url) {
        Glide.with(img.getContext()).load(url).into(img);
    }
}
