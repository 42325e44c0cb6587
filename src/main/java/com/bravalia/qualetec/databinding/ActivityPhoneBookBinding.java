/*
 * Binding for the phone-book screen: it maps the back icon, title, progress bar, empty text,
 * friends RecyclerView and done button by id into public fields. There are no variables. The flag
 * cycle only marks the one pass the constructor queues.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

/**
 * Binds activity_phone_book. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ActivityPhoneBookBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot index in the bindings array. Slot 0 is the root, so there are seven
     * slots in total.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
        sViewsWithIds.put(R.id.rv_friends, 5);
        sViewsWithIds.put(R.id.btn_done, 6);
    }

    /**
     * Final references set in the constructor. The casts must match the layout's view types, or
     * the constructor throws ClassCastException.
     */
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ProgressBar progressBar;
    public final TextView tvNoData;
    public final RecyclerView rvFriends;
    public final Button btnDone;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityPhoneBookBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.tvNoData = (TextView) bindings[4];
        this.rvFriends = (RecyclerView) bindings[5];
        this.btnDone = (Button) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag records this binding on the root view.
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
            // This locked read pairs with the locked clear in executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so resetting the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
