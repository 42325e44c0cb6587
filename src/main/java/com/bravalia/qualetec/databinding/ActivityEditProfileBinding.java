/*
 * Holds the edit-profile views for the EditProfileBinding base class. The constructor maps the
 * root and fourteen ids to slots, hands the fourteen views to the superclass and schedules one
 * pass. With no variables and no observed fields, mDirtyFlags only records whether that pass is
 * still to run.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds activity_edit_profile. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ActivityEditProfileBinding extends EditProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order must match the casts passed to super: slot 1 is a TextView, slot 3 a
        // CircleImageView, slots 5 to 9 EditTexts and slot 14 a Button.
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.tv_profile_title, 2);
        sViewsWithIds.put(R.id.iv_profile, 3);
        sViewsWithIds.put(R.id.picture, 4);
        sViewsWithIds.put(R.id.et_first_name, 5);
        sViewsWithIds.put(R.id.et_last_name, 6);
        sViewsWithIds.put(R.id.et_user_name, 7);
        sViewsWithIds.put(R.id.et_email, 8);
        sViewsWithIds.put(R.id.et_mobile, 9);
        sViewsWithIds.put(R.id.tvBirthDay, 10);
        sViewsWithIds.put(R.id.tv_selectCity, 11);
        sViewsWithIds.put(R.id.tv_selectRashi, 12);
        sViewsWithIds.put(R.id.tv_selectCategory, 13);
        sViewsWithIds.put(R.id.save, 14);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts at -1, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root at 0 plus the fourteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, as nothing is watched.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (CircleImageView) bindings[3]
                , (TextView) bindings[4]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (Button) bindings[14]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a pass, so hasPendingBindings stays true until it has run.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False: no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
