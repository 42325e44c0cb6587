/*
 * Wires the create-social-event screen. The constructor takes the back icon, title and content
 * root from their id slots, builds the content binding over that root and schedules a pass.
 * setClickListener records the listener and sets a flag. executeBindings then gives one click
 * handler to fifteen views, the back icon and fourteen content views, and runs the content's
 * bindings.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binds activity_create_social_event: the title bar and the form held in content. Every tappable
 * part of the form (and the back icon) reports to the click listener's onClick.
 */
public class ActivityCreateSocialEventBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is a slot in the array mapBindings returns; slot 0 is the root, so four
        // slots are asked for.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.content, 3);
    }

    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ContentCreateSocialEventBinding content;

    protected OnViewClickListener mClickListener;

    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set. Bit 0x1 marks a new listener and 0x2 marks invalidateAll, and a
     * pass rewires clicks only when one of them is set.
     */
    private long mDirtyFlags = -1;

    public ActivityCreateSocialEventBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCreateSocialEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        // The form is an included layout; its binding is built here over the include's root.
        this.content = new ContentCreateSocialEventBinding(bindingComponent, (View) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(OnViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Flags are copied and cleared together under the lock, so a change during the pass is
        // kept for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnViewClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // The method reference captures this pass's listener, so a new listener reaches the
            // views only through another pass, which setClickListener requests. A null listener
            // clears every handler.
            View.OnClickListener onClick = clickListener != null ? clickListener::onClick : null;
            View[] clickable = {ivBack, content.btSave, content.lyEventType, content.lyFromdateTodate, content.lyTodate,
                    content.lyFromtimeTotime, content.lyTotime, content.lyReccuringTime, content.lyEventCategory,
                    content.lyInvitePeople, content.lyEventLocation, content.ivBanner, content.ivBannerAdd,
                    content.ivBannerRemove, content.lyAttachments};
            for (View view : clickable) {
                view.setOnClickListener(onClick);
            }
        }
        // The content binding's own pending bindings run after the clicks are wired.
        executeBindingsOn(content);
    }
}
