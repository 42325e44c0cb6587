/*
 * Maps the twelve views of a profile header (picture, names, the verified and VIP badges, follower
 * and following counts with their layouts, and the follow, unfollow and edit buttons) and exposes
 * them as public fields. Nothing is bound to these views by the binding itself, so the calling
 * code sets their text and visibility. mDirtyFlags is the only state: invalidateAll sets it to 1
 * and requests a rebind, hasPendingBindings reports it as non-zero, and executeBindings resets it
 * to 0.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds item_profileview_profile_data. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ItemProfileViewProfileDataBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 12 hold the views found by id and slot 0 holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.user_name_text, 3);
        sViewsWithIds.put(R.id.verified_badge, 4);
        sViewsWithIds.put(R.id.vip_badge, 5);
        sViewsWithIds.put(R.id.followers_layout, 6);
        sViewsWithIds.put(R.id.followers_count, 7);
        sViewsWithIds.put(R.id.following_layout, 8);
        sViewsWithIds.put(R.id.following_count, 9);
        sViewsWithIds.put(R.id.follow_button, 10);
        sViewsWithIds.put(R.id.unfollow_button, 11);
        sViewsWithIds.put(R.id.edit_profile_button, 12);
    }

    public final CircleImageView profileImage;
    public final TextView nameText;
    public final TextView userNameText;
    public final ImageView verifiedBadge;
    public final ImageView vipBadge;
    public final LinearLayout followersLayout;
    public final TextView followersCount;
    public final LinearLayout followingLayout;
    public final TextView followingCount;
    public final Button followButton;
    public final Button unfollowButton;
    public final Button editProfileButton;
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ItemProfileViewProfileDataBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots are asked for: one for the root plus twelve for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemProfileViewProfileDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class in the layout at that slot. For example,
        // follow_button in slot 10 must be a Button, or a ClassCastException is thrown here.
        this.profileImage = (CircleImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.userNameText = (TextView) bindings[3];
        this.verifiedBadge = (ImageView) bindings[4];
        this.vipBadge = (ImageView) bindings[5];
        this.followersLayout = (LinearLayout) bindings[6];
        this.followersCount = (TextView) bindings[7];
        this.followingLayout = (LinearLayout) bindings[8];
        this.followingCount = (TextView) bindings[9];
        this.followButton = (Button) bindings[10];
        this.unfollowButton = (Button) bindings[11];
        this.editProfileButton = (Button) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried while it was being mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so it can later be fetched back from the view.
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so a caller that sets a variable through this method gets
        // false and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag changes here: the counts, badges and buttons keep whatever the calling
            // code last set.
            mDirtyFlags = 0;
        }
    }
}
