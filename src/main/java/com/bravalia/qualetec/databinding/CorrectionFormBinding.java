/*
 * Binds the correction form: two text inputs, a language dropdown, a save button and an image
 * view. Clicks on the button and the image view go to one OnViewClickListener view model through
 * PositionClickListener. The position-2 listener goes on saveButton and the position-1 listener on
 * pickerIcon, and both reach the same onClick. The listeners are attached only on a full rebind
 * (bit 0x2). setViewModel sets bit 0x1 and relies on onItemClick reading mViewModel at click time.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.click.PositionClickListener;
import com.panchang.malayalamcalender.R;

public class CorrectionFormBinding extends ProfileFormBinding3 implements PositionClickListener.ClickCallback {

    private final android.widget.LinearLayout rootLayout;
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Only the three input views are looked up by id, in slots 3 to 5. Slots 1 and 2 are the image
     * view and the button, whose tags the constructor clears. Slot 0 is the root, which gives the
     * six-slot array.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.et_wrong, 3);
        VIEW_IDS.put(R.id.et_correct, 4);
        VIEW_IDS.put(R.id.sp_language, 5);
    }

    /**
     * Every bit is set at first, so a rebind is reported as pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public CorrectionFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private CorrectionFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[2],
                (com.google.android.material.textfield.TextInputEditText) bindings[4],
                (com.google.android.material.textfield.TextInputEditText) bindings[3],
                (android.widget.ImageView) bindings[1],
                (android.widget.AutoCompleteTextView) bindings[5]);

        this.saveButton.setTag(null);
        this.pickerIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The position numbers decide which case of onItemClick runs. The listener named for
        // cancel uses position 1 and is attached to pickerIcon in executeBindings.
        this.onSaveClickListener = new PositionClickListener(this, 2);
        this.onCancelClickListener = new PositionClickListener(this, 1);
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
            // 0x2 is the only bit that executeBindings tests. The 0x1 bit set by setViewModel
            // makes a rebind pending but attaches nothing by itself.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
            this.saveButton.setOnClickListener(onSaveClickListener);
            this.pickerIcon.setOnClickListener(onCancelClickListener);
        }
    }
    private final android.view.View.OnClickListener onSaveClickListener;
    private final android.view.View.OnClickListener onCancelClickListener;
    @Override
    public final void onItemClick(int postion, android.view.View view) {
        // A click with no view model set is ignored, and so is any position other than 1 or 2.
        // Both positions forward the clicked view, so the view model distinguishes save from the
        // icon by that view.
        boolean viewModelNonNull = false;
        OnViewClickListener viewModel = null;
        viewModel=this.mViewModel;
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
        }
    }

    @Override
    public void setViewModel(OnViewClickListener viewModel) {
        // The field is stored before the flag and the change notice for property 17, so observers
        // see the new value.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts only variable id 17, with a null or OnViewClickListener value, and routes it
        // through setViewModel. Anything else returns false.
        if (variableId == 17 && (variable == null || variable instanceof com.bravalia.qualetec.OnViewClickListener)) {
            setViewModel((com.bravalia.qualetec.OnViewClickListener) variable);
            return true;
        }
        return false;
    }
}
