/*
 * Binds main_head's six id'd controls, passing the social-events icon in slot 6 to MainHeadBinding
 * as socialButton, and routes clicks on all six to one OnViewClickListener. setViewModel, called
 * directly or by setVariable with id 17, stores the listener in the inherited mViewModel, sets the
 * dirty bit, notifies observers and requests a pass. executeBindings clears the flag under the
 * lock. If the bit was set, it attaches the listener to each control, or removes their listeners
 * when the listener is null.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binding for main_head, the dashboard's top bar.
 */
public class MainHeadBinding2 extends MainHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_menu, 1);
        sViewsWithIds.put(R.id.tv_lang, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.rate, 5);
        sViewsWithIds.put(R.id.iv_social, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View[] clickViews;

    public MainHeadBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the LinearLayout root in slot 0 and the ids above in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainHeadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 6 cover every id'd view, so each one, the social icon included, reports to
        // the listener.
        this.clickViews = new View[]{(View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6]};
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(@Nullable OnViewClickListener listener) {
        this.mViewModel = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17 is the listener variable.
        if (variableId == 17) {
            // This is the same routing as MainHeadBinding.setVariable, so both paths end in this
            // class's setViewModel.
            setViewModel((OnViewClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnViewClickListener listener = this.mViewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            // Every clickable view of the card reports to the same listener, which tells them apart by id.
            for (View view : clickViews) {
                // A null listener removes each control's click listener rather than leaving the
                // old one in place.
                view.setOnClickListener(listener == null ? null : listener::onClick);
            }
        }

    }

    /**
     * Its initializer runs before the constructor body, so invalidateAll there narrows all bits to
     * 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
