/*
 * Binds the month calendar screen and sends clicks on three image views (previous, next and back)
 * to one OnViewClickListener view model through PositionClickListener. The constructor builds
 * three listeners tagged with positions 1 to 3. executeBindings attaches them only when the
 * full-rebind bit 0x2 is set. onItemClick looks up the current view model on every click, so
 * replacing it through setViewModel or setVariable changes click handling without attaching the
 * listeners again. dirtyFlags is read and written only inside blocks synchronized on this binding.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.click.PositionClickListener;
import com.panchang.malayalamcalender.R;

public class CalendarMonthBinding extends ToolbarProgressBinding implements PositionClickListener.ClickCallback {

    private final android.widget.RelativeLayout rootLayout;
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Only the views without binding expressions are listed here, in slots 4 to 10. Slots 1 to 3
     * are the image views that get click listeners; the constructor clears their tags after
     * mapping.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.parent, 4);
        VIEW_IDS.put(R.id.toolbar, 5);
        VIEW_IDS.put(R.id.tv_title, 6);
        VIEW_IDS.put(R.id.tv_sub_title, 7);
        VIEW_IDS.put(R.id.monthviewcontainer, 8);
        VIEW_IDS.put(R.id.containerWeek, 9);
        VIEW_IDS.put(R.id.progress, 10);
    }

    /**
     * Every bit is set at first, so a pending rebind is reported before the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public CalendarMonthBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private CalendarMonthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[9],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[2],
                (android.widget.FrameLayout) bindings[8],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.ProgressBar) bindings[10],
                (androidx.appcompat.widget.Toolbar) bindings[5],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[6]);

        this.ivPrev.setTag(null);
        this.ivBack.setTag(null);
        this.ivNext.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Each position number selects a case in onItemClick. The listeners are created before
        // invalidateAll so that the first executeBindings has them to attach.
        this.onPrevClickListener = new PositionClickListener(this, 1);
        this.onNextClickListener = new PositionClickListener(this, 2);
        this.onTodayClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit that attaches the listeners. setViewModel sets only 0x1, which
            // executeBindings does not test. For example, a view-model change alone gives flags
            // 0x1, 0x1 & 0x2 is 0, and no listener is reattached; that is not needed because
            // clicks read the field directly.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17 is the variable id that this binding stores as its view model. A null value is
        // accepted and clears the view model. Any other id, or a value of another type, returns
        // false so the caller knows the variable was not taken.
        if (variableId == 17 && (variable == null || variable instanceof OnViewClickListener)) {
            setViewModel((OnViewClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivPrev.setOnClickListener(onPrevClickListener);
            // ivBack gets the position-3 listener, named the today listener, while ivPrev and
            // ivNext get positions 1 and 2.
            this.ivBack.setOnClickListener(onTodayClickListener);
            this.ivNext.setOnClickListener(onNextClickListener);
        }
    }
    private final View.OnClickListener onPrevClickListener;
    private final View.OnClickListener onNextClickListener;
    private final View.OnClickListener onTodayClickListener;
    @Override
    public final void onItemClick(int postion, android.view.View view) {
        // All three positions call the same onClick with the clicked view, so the view model has
        // to tell previous, next and back apart by that view. When no view model is set, the click
        // is dropped, and any position outside 1 to 3 is ignored.
        boolean viewModelNonNull = false;
        OnViewClickListener viewModel = null;
        viewModel=this.viewModel;
        viewModelNonNull = (viewModel) != (null);
        switch(postion) {
            case 1: {

                if (viewModelNonNull) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {

                if (viewModelNonNull) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {

                if (viewModelNonNull) {
                    viewModel.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(OnViewClickListener viewModel) {
        // The field is assigned before property 17 is announced, so observers that react to the
        // notification read the new view model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
