/*
 * Holds the six id'd views of the profile-choosing layout and wires four of them to one
 * OnViewClickListener. setClickListener stores the listener and requests a rebind. The next
 * executeBindings pass reads the listener once and attaches it, or null, to the add, male, female
 * and start-match views. mDirty records whether such a pass is still pending. The two name
 * TextViews are only exposed, for callers to fill.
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
import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binding of fragment_choose_profiles: the names of the chosen partners; the add, male, female and match buttons report to the click listener.
 */
public class ChooseProfilesFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * slots run from 0 to 6 and the array size passed is 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.male_profile_name, 1);
        sViewsWithIds.put(R.id.female_profile_name, 2);
        sViewsWithIds.put(R.id.add_profile, 3);
        sViewsWithIds.put(R.id.btn_male, 4);
        sViewsWithIds.put(R.id.btn_female, 5);
        sViewsWithIds.put(R.id.start_match, 6);
    }

    @NonNull
    public final TextView maleProfileName;
    @NonNull
    public final TextView femaleProfileName;
    @NonNull
    public final TextView addProfile;
    @NonNull
    public final LinearLayout btnMale;
    @NonNull
    public final LinearLayout btnFemale;
    @NonNull
    public final TextView startMatch;
    protected OnViewClickListener mClickListener;

    public ChooseProfilesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the views once, then hands the filled array to the private constructor, which
        // casts each slot to its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChooseProfilesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.maleProfileName = (TextView) bindings[1];
        this.femaleProfileName = (TextView) bindings[2];
        this.addProfile = (TextView) bindings[3];
        this.btnMale = (LinearLayout) bindings[4];
        this.btnFemale = (LinearLayout) bindings[5];
        this.startMatch = (TextView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks a pass pending so that the first executeBindings attaches the current listener,
        // which is null at construction.
        invalidateAll();
    }

    @NonNull
    public static ChooseProfilesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_choose_profiles, root, attachToRoot);
    }


    /**
     * Only the stored reference changes here; the views keep their old listener until the
     * requested pass runs.
     */
    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        this.mClickListener = clickListener;
        requestRebind();
    }

    @Nullable
    public OnViewClickListener getClickListener() {
        return mClickListener;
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
        mDirty = true;
        super.requestRebind();
    }

    /**
     * Rejects every variable id, so the listener can only be set through setClickListener.
     */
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
        mDirty = false;
        OnViewClickListener clickListener = mClickListener;
        // The listener is captured once per pass, and the method reference adapts
        // OnViewClickListener to View.OnClickListener. Setting null and letting a pass run removes
        // click handling from all four views.
        addProfile.setOnClickListener(clickListener == null ? null : clickListener::onClick);
        btnMale.setOnClickListener(clickListener == null ? null : clickListener::onClick);
        btnFemale.setOnClickListener(clickListener == null ? null : clickListener::onClick);
        startMatch.setOnClickListener(clickListener == null ? null : clickListener::onClick);
    }

}
