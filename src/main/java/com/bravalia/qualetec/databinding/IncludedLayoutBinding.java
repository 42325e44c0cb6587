/*
 * Holds the social event detail card's thirty views and its click listener on behalf of a concrete
 * binding. Every view is passed in through the constructor once and kept in a final field.
 * setViewModel is abstract, so the concrete class decides how the listener held in mViewModel
 * reaches the buttons.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * The social event detail card: banner, texts, organizer, attachments and the action buttons.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {

    public final ImageView btnBack;
    public final ImageView ivEventImage;
    public final TextView tvTitle;
    public final TextView tvCategory;
    public final TextView tvPrivacy;
    public final TextView tvDate;
    public final TextView tvTime;
    public final LinearLayout layoutRecurring;
    public final TextView tvRecurringTime;
    public final TextView tvAddress;
    /**
     * The second address line. In the constructor it is the last parameter, after btnLogin, not
     * next to tvAddress.
     */
    public final TextView tvAddress2;
    public final TextView tvDescription;
    public final LinearLayout layoutUserLimit;
    public final TextView tvUserLimit;
    public final TextView tvAttendingStatus;
    public final ImageView ivOrganizer;
    public final TextView tvOrganizerName;
    public final ImageView ivVerified;
    public final ImageView ivVip;
    public final TextView tvOrganizerMobile;
    public final TextView tvOrganizerEmail;
    public final LinearLayout layoutAttachments;
    public final RecyclerView rvAttachments;
    public final Button btnParticipants;
    public final Button btnNavigate;
    public final Button btnShare;
    public final Button btnSendMail;
    public final Button btnEdit;
    public final Button btnDelete;
    public final Button btnLogin;

    /**
     * Typed as a click listener, not a view model class, and carries no nullability annotation.
     */
    protected OnViewClickListener mViewModel;

    /**
     * Most parameters share a type (TextView, Button or ImageView), so a positional slip compiles
     * but binds the wrong view. Callers must match this exact order, including tvAddress2 at the
     * very end.
     */
    protected IncludedLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnBack, ImageView ivEventImage, TextView tvTitle, TextView tvCategory, TextView tvPrivacy, TextView tvDate, TextView tvTime, LinearLayout layoutRecurring, TextView tvRecurringTime, TextView tvAddress, TextView tvDescription, LinearLayout layoutUserLimit, TextView tvUserLimit, TextView tvAttendingStatus, ImageView ivOrganizer, TextView tvOrganizerName, ImageView ivVerified, ImageView ivVip, TextView tvOrganizerMobile, TextView tvOrganizerEmail, LinearLayout layoutAttachments, RecyclerView rvAttachments, Button btnParticipants, Button btnNavigate, Button btnShare, Button btnSendMail, Button btnEdit, Button btnDelete, Button btnLogin, TextView tvAddress2) {
        // localFieldCount sizes the base's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.ivEventImage = ivEventImage;
        this.tvTitle = tvTitle;
        this.tvCategory = tvCategory;
        this.tvPrivacy = tvPrivacy;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.layoutRecurring = layoutRecurring;
        this.tvRecurringTime = tvRecurringTime;
        this.tvAddress = tvAddress;
        this.tvDescription = tvDescription;
        this.layoutUserLimit = layoutUserLimit;
        this.tvUserLimit = tvUserLimit;
        this.tvAttendingStatus = tvAttendingStatus;
        this.ivOrganizer = ivOrganizer;
        this.tvOrganizerName = tvOrganizerName;
        this.ivVerified = ivVerified;
        this.ivVip = ivVip;
        this.tvOrganizerMobile = tvOrganizerMobile;
        this.tvOrganizerEmail = tvOrganizerEmail;
        this.layoutAttachments = layoutAttachments;
        this.rvAttachments = rvAttachments;
        this.btnParticipants = btnParticipants;
        this.btnNavigate = btnNavigate;
        this.btnShare = btnShare;
        this.btnSendMail = btnSendMail;
        this.btnEdit = btnEdit;
        this.btnDelete = btnDelete;
        this.btnLogin = btnLogin;
        this.tvAddress2 = tvAddress2;
    }

    public abstract void setViewModel(OnViewClickListener viewModel);
}
