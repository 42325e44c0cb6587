/*
 * View binding for the offer popup: a close image, offer image, title, description, start and end
 * dates, and a buy button. inflate builds the offer_dialog layout and passes its root to bind,
 * which finds each child by id and keeps it in a final field. getRoot returns the LinearLayout
 * root.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.panchang.malayalamcalender.R;

/**
 * View binding for offer_dialog, the festival offer popup.
 */
public final class OfferDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivOffer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final Button btBuy;

    private OfferDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivOffer,
            @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull TextView tvStartDate,
            @NonNull TextView tvEndDate, @NonNull Button btBuy) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivOffer = ivOffer;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvStartDate = tvStartDate;
        this.tvEndDate = tvEndDate;
        this.btBuy = btBuy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.offer_dialog, parent, false);
        // The view is added to parent only when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfferDialogBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout, so bind expects a view whose root is a LinearLayout.
        // Each child is looked up by id inside that root.
        return new OfferDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.iv_close),
                rootView.findViewById(R.id.iv_offer),
                rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.tv_description),
                rootView.findViewById(R.id.tv_start_date),
                rootView.findViewById(R.id.tv_end_date),
                rootView.findViewById(R.id.bt_buy));
    }
}
