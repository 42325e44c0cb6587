package com.bravalia.qualetec;

import android.widget.ImageView;

import com.bumptech.glide.b;

/**
 * Loads url into img with Glide.
 */
public class ImageBindings {
    public static void loadImage(ImageView img, String url) {
        b.u(img.getContext()).s(url).O0(img);
    }
}
