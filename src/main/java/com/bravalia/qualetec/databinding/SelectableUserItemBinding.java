/*
 * Binds a user list item. mapBindings fills a six-slot array with the root LinearLayout in slot 0
 * and five id-mapped views, a profile image, a name text and three icons, which ProfileBinding
 * receives. The dirty flag moves from its -1 start to 1 in the constructor's invalidateAll, and
 * back to 0 when a pass runs.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds item_follow_profile. Nothing is bound by expression, so a pass only clears the flags.
 */
public class SelectableUserItemBinding extends ProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.user_name_text, 2);
        sViewsWithIds.put(R.id.verified_icon, 3);
        sViewsWithIds.put(R.id.vip_icon, 4);
        // Slot 5 is cast to ImageView in the constructor, so the view with this id must be an
        // image view.
        sViewsWithIds.put(R.id.try_again_edit, 5);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public SelectableUserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SelectableUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ProfileBinding's parameter order, so slot 3 is passed before slot 2.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Returning inside the lock reads the flag under the same monitor that invalidateAll
            // and executeBindings use to write it.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
