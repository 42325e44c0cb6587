/*
 * Maps the card and its five children through mapBindings and keeps a dirty word with one bit per
 * variable plus a full-refresh bit. Each setter stores its value, sets its bit, notifies the id
 * that setVariable uses and requests a rebind. executeBindings then takes and clears the word
 * under the lock and updates only the views tied to set bits, so setter values reach the views on
 * the next binding pass.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.chogadiya.ChogadiyaItem;
import com.panchang.malayalamcalender.R;

/**
 * Binding for chogadiya_layout_main: the current and the next chogadiya with their times.
 */
public class ChogadiyaLayoutMainBinding extends ChogadiyaLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 come from these ids and slot 0 is the root card, so mapBindings is called
        // with a count of 6.
        sViewsWithIds.put(R.id.ly_chogadiya, 1);
        sViewsWithIds.put(R.id.tv_current_chogadiya, 2);
        sViewsWithIds.put(R.id.tv_current_time, 3);
        sViewsWithIds.put(R.id.tv_next_chogadiya, 4);
        sViewsWithIds.put(R.id.tv_next_time, 5);
    }

    public ChogadiyaLayoutMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChogadiyaLayoutMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Only the root card's tag is cleared here, before setRootTag stores this binding on the
        // root.
        this.cardChogadiya.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the last bit, which every mask in executeBindings includes, makes the
            // next pass rewrite all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // bit 0x1: dayInfo, 0x2: monthState, 0x4: viewModel, 0x8: everything
    @Override
    public void setDayInfo(@Nullable ChogadiyaItem dayInfo) {
        this.mDayInfo = dayInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The id 53 matches the case in ChogadiyaLayoutBinding.setVariable, and setMonthState and
        // setViewModel follow the same pattern with 98 and 17.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setMonthState(@Nullable ChogadiyaItem monthState) {
        this.mMonthState = monthState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OnViewClickListener viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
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
        ChogadiyaItem current = mDayInfo;
        ChogadiyaItem next = mMonthState;
        OnViewClickListener viewModel = mViewModel;
        // 0x9 is dayInfo or full refresh. After only setMonthState the word is 0x2, so 0x2 & 0x9
        // is 0 and the current texts stay as they were, while 0x2 & 0xa updates the next ones.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentChogadiya, current == null ? null : current.getName());
            TextViewBindingAdapter.setText(this.tvCurrentTime, current == null ? null : current.getTime());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvNextChogadiya, next == null ? null : next.getName());
            TextViewBindingAdapter.setText(this.tvNextTime, next == null ? null : next.getTime());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is listener or full refresh. A null listener removes the click handler;
            // otherwise the method reference forwards each click to viewModel.onClick.
            this.lyChogadiya.setOnClickListener(viewModel == null ? null : viewModel::onClick);
        }
    }

    /**
     * Starts with all bits set, and the initialiser runs before the constructor body, so the
     * constructor's invalidateAll narrows the word to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
