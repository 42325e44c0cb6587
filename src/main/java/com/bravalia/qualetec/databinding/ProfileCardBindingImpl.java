/*
 * Fills a profile card from a Profile: its name, its geoname's formatted address, and date and
 * time texts set by ViewBindingAdapters. setProfile records the change in dirtyFlags and requests
 * a rebind. executeBindings later takes and clears the flags under the object lock and writes
 * every bound view when a new profile or a full invalidation is pending. No field changes are
 * observed, so edits inside an already set Profile appear only after setProfile or invalidateAll
 * runs again.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravalia.qualetec.kundali.data.local.models.Profile;
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate;
import com.bravalia.qualetec.kundali.ui.ViewBindingAdapters;
import com.panchang.malayalamcalender.R;

public class ProfileCardBindingImpl extends ProfileSearchItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views looked up by id to slots 5 to 8 of the nine-slot array that mapBindings
     * fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.devider, 6);
        sViewsWithIds.put(R.id.btn_delete, 7);
        sViewsWithIds.put(R.id.btn_edit, 8);
    }
    // views
    private final TextView addressView;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2, which still
     * matches the 0x3 mask used when binding.
     */
    private long dirtyFlags = -1L;

    public ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots feed the superclass in its parameter order: slot 0 is the root LinearLayout, slots
        // 1 to 3 are text views and slots 5 to 8 are id-only views, while slot 4 is kept here as
        // addressView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7], (ImageView) bindings[8], (RelativeLayout) bindings[5], (TextView) bindings[6]
            , (TextView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1]
            );
        // Clears the lookup tags on the bound views once mapping is done.
        this.nameText.setTag(null);
        this.cityLayout.setTag(null);
        this.addressView = (TextView) bindings[4];
        this.addressView.setTag(null);
        this.cityText.setTag(null);
        this.countryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every change because no observable is registered and the local field count
     * is zero.
     */
    @java.lang.Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Rejects every variable id, so the profile can only be supplied through setProfile.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setProfile(Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // profile
        Profile profile = mProfile;
        // profile.geoname.formatted_address
        java.lang.String profileGeonameFormatted_address = null;
        // profile.name
        java.lang.String profileName;

        // Mask 0x3 matches a new profile (0x1) or a full invalidation (0x2). With a null profile,
        // or one whose geoname is null, the address and name stay null and are written as null.
        if ((dirtyFlags & 0x3L) != 0) {
            // profile != null ? profile.geoname : null
            Candidate profileJavaLangObjectNullProfileGeoname;
            if (profile != null) {
                // read profile.geoname
                profileJavaLangObjectNullProfileGeoname = profile.getGeoname();
                // read profile.name
                profileName = profile.getName();
            } else {
                profileJavaLangObjectNullProfileGeoname = null;
                profileName = null;
            }
            if (profileJavaLangObjectNullProfileGeoname != null) {
                // read profile.geoname.formatted_address
                profileGeonameFormatted_address = profileJavaLangObjectNullProfileGeoname.getFormatted_address();
            }
        } else {
            profileName = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // bindDate and bindTime receive the whole Profile, even when it is null, and derive
            // the text themselves.
            ViewBindingAdapters.bindDate(this.nameText, profile);
            TextViewBindingAdapter.setText(this.addressView, profileGeonameFormatted_address);
            ViewBindingAdapters.bindTime(this.cityText, profile);
            TextViewBindingAdapter.setText(this.countryText, profileName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
        flag mapping end*/
}
