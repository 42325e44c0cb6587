/*
 * Binds a profile screen built from three included layouts (user info, events and suggested
 * accounts) held in a footer LinearLayout, plus back and share icons. The dirty flags give each
 * included binding its own bit. Every pass, invalidation or pending check is passed on to the
 * three child bindings. onFieldChange routes a child's change to its bit and asks for a rebind
 * only when the change covers all properties.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

public class ProfileFragmentBinding extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the footer LinearLayout, holds the three includes in slots 2, 3 and 4, matched
        // to their layout resources in the same order. mapBindings turns each include into its
        // binding object.
        sIncludes.setIncludes(1, new String[]{"profile_layout_user_info", "profile_layout_events", "item_profile_suggested_accounts"}, new int[]{2, 3, 4}, new int[]{R.layout.profile_layout_user_info, R.layout.profile_layout_events, R.layout.item_profile_suggested_accounts});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
    }
    // views
    @NonNull
    private final LinearLayout mainLayout;
    @NonNull
    private final LinearLayout footerLayout;

    private long mDirtyFlags = -1L;
    public ProfileFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, one per included binding. Slot 3 is passed before slot 2 because
        // the casts follow HeaderBinding's parameter order.
        super(bindingComponent, root, 3
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (EventsLayoutBinding) bindings[3]
                , (ProfileCardBinding) bindings[2]
                , (ActionBarBinding) bindings[4]
        );
        // Registers each child with this binding as its container, which passes this binding's
        // lifecycle owner on to it.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.profileBinding);
        setContainedBinding(this.footerBinding);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending work immediately, so all three children are
        // current when this pass returns.
        executeBindingsOn(this.profileBinding);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.footerBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the whole screen pending even when this binding's own flags are 0.
        if (profileBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is bit 0x8, the bit just above the three child bits 0x1, 0x2 and 0x4.
                mDirtyFlags = 8;
        }
        profileBinding.invalidateAll();
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change with localFieldId 1 and fieldId 0 casts the object to
        // EventsLayoutBinding, sets bit 0x2 and returns true, so a rebind is requested. A
        // localFieldId of 3 or more falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoLayout((ProfileCardBinding) object, fieldId);
            case 1 :
                return onChangeEventsLayout((EventsLayoutBinding) object, fieldId);
            case 2 :
                return onChangeActionBarBinding((ActionBarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeUserInfoLayout(ProfileCardBinding ProfileBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventsLayout(EventsLayoutBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBarBinding(ActionBarBinding footerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

}
