/*
 * Shows one banner page: an image, a title and an optional share icon, all read back from the
 * argument bundle built by newInstance. Tapping the image logs a click and then either hands the
 * link and description to the shared static listener or, when there is no link, shares the image.
 * Tapping the share icon also shares the image. Sharing loads the image as a bitmap with Glide and
 * passes it with the title and description to Utils.shareOnWhatsapp.
 */
package com.bravalia.qualetec.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.Utils;
import com.panchang.malayalamcalender.R;

public class BannerFragment extends Fragment {

    /**
     * Static, so it is shared by every BannerFragment. Each newInstance call replaces it, and the
     * last caller's listener gets clicks from every page.
     */
    private static BannerClickListener bannerListener;

    public String imageUrl;
    public String title;
    public String link;
    public boolean shareable;

    public String desc;

    /**
     * A non-empty link takes priority. Only when the link is null or empty and an image URL exists
     * does a tap share the image instead.
     */
    private void onImageClick(View view) {
        Analytics.getInstance().logClick(0,"fa_banner_click");
        if (link != null && !"".equals(link)) {
            if (bannerListener != null) {
                bannerListener.onBannerClick(link,desc);
            }
            Log.e("linkkk", link);
        } else {
            Log.e("linkkk", "empty");
            if (imageUrl != null && !"".equals(imageUrl)) {
                shareBannerToWhatsapp(title, imageUrl);
            }
        }
    }

    private void onShareClick(View view) {
        if (imageUrl != null && !"".equals(imageUrl)) {
           shareBannerToWhatsapp(title, imageUrl);
            Analytics.getInstance().logClick(0,"fa_banner_whatsapp_ click");
        }
    }

    /**
     * The values go into the argument bundle, so onCreate can read them back when the fragment is
     * created, while the listener goes into the static field.
     */
    public static BannerFragment newInstance(BannerClickListener bannerClickListener,String imageUrl, String title, String desc, String link, boolean shareable) {
        BannerFragment fragment=new BannerFragment();
        Bundle args=new Bundle();
        args.putString("image_url", imageUrl);
        args.putString("title",title);
        args.putString("link",link);
        args.putBoolean("is_shareable",shareable);
        args.putString("desc",desc);
        fragment.setArguments(args);
        bannerListener=bannerClickListener;
        return fragment;
    }


    /**
     * The description comes from the desc field, not from a parameter. The share starts only in
     * onResourceReady, so if the bitmap never loads, nothing is shared.
     */
    public void shareBannerToWhatsapp(String title, String imageUrl) {
        Glide.with(this).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>(){
            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                Utils.shareOnWhatsapp(getActivity(),title,desc,bitmap,0);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there is no argument bundle, the exception is swallowed: the strings stay null and
        // shareable stays false, so the share icon is hidden.
        try {
            imageUrl = getArguments().getString("image_url");
            title = getArguments().getString("title");
            link = getArguments().getString("link");
            desc = getArguments().getString("desc");
            shareable = getArguments().getBoolean("is_shareable", false);
        }catch (Exception ex) {

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstance) {
        // Reads the fields set in onCreate, which the fragment lifecycle runs before this method.
        View rootView = inflator.inflate(R.layout.fragment_slider_item, container, false);
        ImageView mImageView = rootView.findViewById(R.id.img);
        ImageView share = rootView.findViewById(R.id.imgShare);
        TextView textView = rootView.findViewById(R.id.bannerTitle);
        textView.setText(title);
        Glide.with(rootView.getContext())
                .load(imageUrl)
                .into(mImageView);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when the banner is not
        // shareable.
        share.setVisibility(shareable ? View.VISIBLE: View.INVISIBLE);

        mImageView.setOnClickListener(v -> onImageClick(v));
        share.setOnClickListener(v -> onShareClick(v));
        return rootView;
    }

    public interface BannerClickListener{
        void onBannerClick(String link, String desc);
    }
}
