/*
 * Gives typed access to the 32 id'd views of the social-event form, with the root LinearLayout in
 * slot 0. These cover the banner picker, title and description, category and type pickers, date
 * and time ranges, the recurring switch, location and address, user limit, invitees, the
 * attachments list and the save button. No variable or expression is bound: setVariable rejects
 * every id, and a pass only clears the flag that invalidateAll set. Callers fill the views and
 * attach listeners through the public fields.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

/**
 * Binds content_create_social_event. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ContentCreateSocialEventBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 are the banner container, its image, and the add and remove icons.
        sViewsWithIds.put(R.id.ly_banner, 1);
        sViewsWithIds.put(R.id.iv_banner, 2);
        sViewsWithIds.put(R.id.iv_banner_add, 3);
        sViewsWithIds.put(R.id.iv_banner_remove, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.et_description, 6);
        // The category and type pickers each come as a container followed by the TextView inside
        // it.
        sViewsWithIds.put(R.id.ly_eventCategory, 7);
        sViewsWithIds.put(R.id.tv_event_category, 8);
        sViewsWithIds.put(R.id.ly_eventType, 9);
        sViewsWithIds.put(R.id.tv_event_type, 10);
        // Slots 11 to 18 alternate between container and TextView for the from-date, to-date,
        // from-time and to-time.
        sViewsWithIds.put(R.id.ly_fromdate_todate, 11);
        sViewsWithIds.put(R.id.tv_from_date, 12);
        sViewsWithIds.put(R.id.ly_todate, 13);
        sViewsWithIds.put(R.id.tv_to_date, 14);
        sViewsWithIds.put(R.id.ly_fromtime_totime, 15);
        sViewsWithIds.put(R.id.tv_from_time, 16);
        sViewsWithIds.put(R.id.ly_totime, 17);
        sViewsWithIds.put(R.id.tv_to_time, 18);
        // The recurring switch is followed by the container and text of the recurrence time.
        sViewsWithIds.put(R.id.switch_recurring, 19);
        sViewsWithIds.put(R.id.ly_reccuringTime, 20);
        sViewsWithIds.put(R.id.tv_reccuring_time, 21);
        sViewsWithIds.put(R.id.ly_event_location, 22);
        sViewsWithIds.put(R.id.tv_event_location, 23);
        sViewsWithIds.put(R.id.et_address_line, 24);
        sViewsWithIds.put(R.id.ly_user_limit, 25);
        sViewsWithIds.put(R.id.et_user_limit, 26);
        sViewsWithIds.put(R.id.ly_invite_people, 27);
        sViewsWithIds.put(R.id.tv_invite_people, 28);
        sViewsWithIds.put(R.id.ly_attachments, 29);
        sViewsWithIds.put(R.id.tv_attachments, 30);
        // The attachments RecyclerView is the only list in the form.
        sViewsWithIds.put(R.id.rv_attachments, 31);
        sViewsWithIds.put(R.id.bt_save, 32);
    }

    /**
     * The public fields mirror the slots in the same order; the root is held only in the private
     * rootLayout.
     */
    public final LinearLayout lyBanner;
    public final ImageView ivBanner;
    public final ImageView ivBannerAdd;
    public final ImageView ivBannerRemove;
    public final EditText etTitle;
    public final EditText etDescription;
    public final LinearLayout lyEventCategory;
    public final TextView tvEventCategory;
    public final LinearLayout lyEventType;
    public final TextView tvEventType;
    public final LinearLayout lyFromdateTodate;
    public final TextView tvFromDate;
    public final LinearLayout lyTodate;
    public final TextView tvToDate;
    public final LinearLayout lyFromtimeTotime;
    public final TextView tvFromTime;
    public final LinearLayout lyTotime;
    public final TextView tvToTime;
    public final SwitchCompat switchRecurring;
    public final LinearLayout lyReccuringTime;
    public final TextView tvReccuringTime;
    public final LinearLayout lyEventLocation;
    public final TextView tvEventLocation;
    public final EditText etAddressLine;
    public final LinearLayout lyUserLimit;
    public final EditText etUserLimit;
    public final LinearLayout lyInvitePeople;
    public final TextView tvInvitePeople;
    public final LinearLayout lyAttachments;
    public final TextView tvAttachments;
    public final RecyclerView rvAttachments;
    public final Button btSave;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 and is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ContentCreateSocialEventBinding(DataBindingComponent bindingComponent, View root) {
        // 33 is the root plus the 32 id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ContentCreateSocialEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts must follow the slot table; the field types here are the only check on the
        // layout's view classes.
        this.lyBanner = (LinearLayout) bindings[1];
        this.ivBanner = (ImageView) bindings[2];
        this.ivBannerAdd = (ImageView) bindings[3];
        this.ivBannerRemove = (ImageView) bindings[4];
        this.etTitle = (EditText) bindings[5];
        this.etDescription = (EditText) bindings[6];
        this.lyEventCategory = (LinearLayout) bindings[7];
        this.tvEventCategory = (TextView) bindings[8];
        this.lyEventType = (LinearLayout) bindings[9];
        this.tvEventType = (TextView) bindings[10];
        this.lyFromdateTodate = (LinearLayout) bindings[11];
        this.tvFromDate = (TextView) bindings[12];
        this.lyTodate = (LinearLayout) bindings[13];
        this.tvToDate = (TextView) bindings[14];
        this.lyFromtimeTotime = (LinearLayout) bindings[15];
        this.tvFromTime = (TextView) bindings[16];
        this.lyTotime = (LinearLayout) bindings[17];
        this.tvToTime = (TextView) bindings[18];
        this.switchRecurring = (SwitchCompat) bindings[19];
        this.lyReccuringTime = (LinearLayout) bindings[20];
        this.tvReccuringTime = (TextView) bindings[21];
        this.lyEventLocation = (LinearLayout) bindings[22];
        this.tvEventLocation = (TextView) bindings[23];
        this.etAddressLine = (EditText) bindings[24];
        this.lyUserLimit = (LinearLayout) bindings[25];
        this.etUserLimit = (EditText) bindings[26];
        this.lyInvitePeople = (LinearLayout) bindings[27];
        this.tvInvitePeople = (TextView) bindings[28];
        this.lyAttachments = (LinearLayout) bindings[29];
        this.tvAttachments = (TextView) bindings[30];
        this.rvAttachments = (RecyclerView) bindings[31];
        this.btSave = (Button) bindings[32];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag so setRootTag can store this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks one pass as pending; it changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or from invalidateAll until the next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
