/*
 * Maps ly_social_event_detail_item's 30 id'd views into a 31-slot array and passes slots 1 to 30,
 * in order, to the IncludedLayoutBinding constructor, keeping only the LinearLayout root from slot
 * 0 here. There are no expressions, so invalidateAll sets one dirty bit, requestRebind schedules a
 * pass, and executeBindings just clears the bit. A click listener reaches the binding only through
 * setViewModel, which stores it in the inherited mViewModel field; setVariable refuses every
 * variable id, so a generic setVariable call does not deliver it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binds ly_social_event_detail_item. Nothing is bound by expression, so a pass only clears the flags.
 */
public class LySocialEventDetailItemBinding extends IncludedLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in the bindings array, and the numbers must match the casts in the
     * private constructor, so adding a view means a new slot number here, a higher count in
     * mapBindings and a new argument there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.iv_event_image, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_category, 4);
        sViewsWithIds.put(R.id.tv_privacy, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.layout_recurring, 8);
        sViewsWithIds.put(R.id.tv_recurring_time, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.tv_description, 11);
        sViewsWithIds.put(R.id.layout_user_limit, 12);
        sViewsWithIds.put(R.id.tv_user_limit, 13);
        sViewsWithIds.put(R.id.tv_attending_status, 14);
        sViewsWithIds.put(R.id.iv_organizer, 15);
        sViewsWithIds.put(R.id.tv_organizer_name, 16);
        sViewsWithIds.put(R.id.iv_verified, 17);
        sViewsWithIds.put(R.id.iv_vip, 18);
        sViewsWithIds.put(R.id.tv_organizer_mobile, 19);
        sViewsWithIds.put(R.id.tv_organizer_email, 20);
        sViewsWithIds.put(R.id.layout_attachments, 21);
        sViewsWithIds.put(R.id.rv_attachments, 22);
        sViewsWithIds.put(R.id.btn_participants, 23);
        sViewsWithIds.put(R.id.btn_navigate, 24);
        sViewsWithIds.put(R.id.btn_share, 25);
        sViewsWithIds.put(R.id.btn_send_mail, 26);
        sViewsWithIds.put(R.id.btn_edit, 27);
        sViewsWithIds.put(R.id.btn_delete, 28);
        sViewsWithIds.put(R.id.btn_login, 29);
        sViewsWithIds.put(R.id.tv_address2, 30);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public LySocialEventDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // 31 is one slot for the root plus one per id above; the count must exceed the highest
        // slot number, 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private LySocialEventDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (ImageView) bindings[15]
                , (TextView) bindings[16]
                , (ImageView) bindings[17]
                , (ImageView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (LinearLayout) bindings[21]
                , (RecyclerView) bindings[22]
                , (Button) bindings[23]
                , (Button) bindings[24]
                , (Button) bindings[25]
                , (Button) bindings[26]
                , (Button) bindings[27]
                , (Button) bindings[28]
                , (Button) bindings[29]
                , (TextView) bindings[30]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is found by its generated tag, and clearing the tag afterwards frees it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set to 1 rather than cleared: a nonzero flag is what hasPendingBindings
            // reports and what the pass then resets.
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
        return false;
    }

    @Override
    public void setViewModel(OnViewClickListener viewModel) {
        // Only stores the listener: no dirty bit is set and no pass is requested, and
        // executeBindings reads nothing.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The lock that guards every read and write of the flag makes the change visible
            // across threads; with nothing bound, this is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
