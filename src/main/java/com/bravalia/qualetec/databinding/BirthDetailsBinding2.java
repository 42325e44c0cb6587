/*
 * Shows both partners' birth data in one text, built from the match birth details and the two
 * profiles. Each setter stores its value and requests a rebind, and a boolean flag tracks the
 * pending state. executeBindings builds one block per partner: name, date and time, coordinates,
 * sunrise and sunset. Nothing shows until the details are set; the profiles only add names.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.kundali.data.local.models.Profile;
import com.bravalia.qualetec.kundali.data.network.models.response.BirthDetail;
import com.bravalia.qualetec.kundali.data.network.models.response.MatchBirthDetails;
import com.panchang.malayalamcalender.R;

/**
 * Binding of fragment_birth_details: the loader and the birth data of both partners.
 */
public class BirthDetailsBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loader, 1);
        // Slot 0 is the root, so the two ids take 1 and 2 and mapBindings is given 3.
        sViewsWithIds.put(R.id.report_text, 2);
    }

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final TextView reportText;
    protected MatchBirthDetails mBirthDetails;
    protected Profile mMaleProfile;
    /**
     * The profiles supply only the displayed names. They may be set before or after the details,
     * since each setter triggers a fresh pass.
     */
    protected Profile mFemaleProfile;

    public BirthDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BirthDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loader = (LinearLayout) bindings[1];
        this.reportText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static BirthDetailsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_birth_details, root, attachToRoot);
    }


    public void setBirthDetails(@Nullable MatchBirthDetails birthDetails) {
        this.mBirthDetails = birthDetails;
        requestRebind();
    }

    @Nullable
    public MatchBirthDetails getBirthDetails() {
        return mBirthDetails;
    }


    public void setMaleProfile(@Nullable Profile maleProfile) {
        this.mMaleProfile = maleProfile;
        requestRebind();
    }

    @Nullable
    public Profile getMaleProfile() {
        return mMaleProfile;
    }


    public void setFemaleProfile(@Nullable Profile femaleProfile) {
        this.mFemaleProfile = femaleProfile;
        requestRebind();
    }

    @Nullable
    public Profile getFemaleProfile() {
        return mFemaleProfile;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    // Set by every rebind request (setters, invalidateAll), cleared when the bindings run.
    private boolean mDirty;

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected void requestRebind() {
        // Set before the superclass call so hasPendingBindings is true at once.
        mDirty = true;
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the inputs are read, so a setter call during the pass keeps the binding
        // pending.
        mDirty = false;
        MatchBirthDetails details = mBirthDetails;
        if (details != null) {
            // The male block comes first, then the female, joined by one newline. A partner with
            // no detail is skipped even if its profile is set.
            reportText.setText(lines(describe(mMaleProfile, details.getMale_astro_details()), describe(mFemaleProfile, details.getFemale_astro_details())));
        } else {
            // Without details the profiles are ignored and the text is cleared.
            reportText.setText(null);
        }
    }

    // Joins the given parts line by line, leaving out the missing ones.
    private static String lines(Object... parts) {
        // Newlines go only between present parts, and all-null input gives an empty string.
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (part != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    private static String describe(Profile profile, BirthDetail detail) {
        // Null here drops the partner's whole block in the outer call.
        if (detail == null) {
            return null;
        }
        // Values are joined as returned, with no padding added here: day 5, month 3, year 1990,
        // hour 7 and minute 5 give "5/3/1990 7:5". A null profile drops only the name line. The
        // date and coordinate lines are built whenever a detail exists, while sunrise and sunset
        // drop out when null.
        return lines(profile == null ? null : profile.getName(), detail.getDay() + "/" + detail.getMonth() + "/" + detail.getYear() + " " + detail.getHour() + ":" + detail.getMinute(),
                detail.getLatitude() + ", " + detail.getLongitude(), detail.getSunrise(), detail.getSunset());
    }
}
