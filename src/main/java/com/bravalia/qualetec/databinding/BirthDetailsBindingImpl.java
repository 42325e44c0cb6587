/*
 * Concrete binding for the birth-details layout that turns clicks on four views into calls on the
 * current OnViewClickListener. The constructor collects 17 views from the inflated root, clears
 * their binding tags, builds four position-numbered click listeners and marks the listener bit
 * dirty, so the first executeBindings attaches them. Clicks come back through onItemClick, which
 * reads mViewModel at click time. mDirtyFlags is the shared state and is guarded by synchronizing
 * on this.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.click.PositionClickListener;
import com.panchang.malayalamcalender.R;

public class BirthDetailsBindingImpl extends BirthDetailsBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 16 are found by id; slots 0 to 5 have no entry here and are the six views whose
     * tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.gender_group, 7);
        sViewsWithIds.put(R.id.male, 8);
        sViewsWithIds.put(R.id.female, 9);
        sViewsWithIds.put(R.id.txt_name_label, 10);
        sViewsWithIds.put(R.id.txt_name, 11);
        sViewsWithIds.put(R.id.ctnr_date_time, 12);
        sViewsWithIds.put(R.id.txt_birth_date, 13);
        sViewsWithIds.put(R.id.txt_birth_time, 14);
        sViewsWithIds.put(R.id.lyt_place, 15);
        sViewsWithIds.put(R.id.txt_place, 16);
    }

    private final LinearLayout rootLayout;
    private final ConstraintLayout mboundView1;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;

    public BirthDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the array mapBindings fills, one slot for each index 0 to 16 that the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BirthDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (RadioButton) bindings[9]
                , (RadioGroup) bindings[7]
                , (LinearLayout) bindings[15]
                , (RadioButton) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (EditText) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
        );
        // Clears the tags on slots 0 to 5, the views located without an id, once mapping has
        // finished.
        this.close.setTag(null);
        this.boundView4.setTag(null);
        this.boundView2.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.boundView3.setTag(null);
        setRootTag(root);
        // Positions 1 to 4 match the cases in onItemClick; executeBindings attaches 1 to
        // boundView2, 2 to boundView3, 3 to boundView4 and 4 to close.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        // Replaces the all-ones value from the field initializer, which runs after super returns,
        // with just the listener bit 0x2, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, so a pending 0x1 is dropped; executeBindings reads only
            // 0x2, so the result is unchanged.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(OnViewClickListener ViewModel) {
        // Clicks read this field at click time, so the new model applies to the next click; the
        // 0x1 bit below does not make executeBindings reattach listeners.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 17, the same id that ButtonBarBinding.setVariable treats as its
        // view model.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the view model can be set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a setViewModel or invalidateAll that
            // arrives during binding marks a fresh pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches listeners, so this runs on the first pass and after invalidateAll;
        // a pass caused only by setViewModel (flags 0x1) binds nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.close.setOnClickListener(mCallback4);
            this.boundView4.setOnClickListener(mCallback3);
            this.boundView2.setOnClickListener(mCallback1);
            this.boundView3.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the model once; if it is null, the click is dropped without error. All four
        // positions pass the clicked view the same way, so the receiver tells the views apart by
        // the view argument.
        OnViewClickListener ViewModel = this.mViewModel;
        boolean ViewModelJavaLangObjectNull = false;

        // A position outside 1 to 4 matches no case, and the click is ignored.
        switch (position) {
            case 1: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(view);
                }
                break;
            }
            case 2: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(view);
                }
                break;
            }
            case 3: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(view);
                }
                break;
            }
            case 4: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClick(view);
                }
                break;
            }
        }
    }

    // bit 0x1: view model changed, bit 0x2: click listeners not yet bound
    private long mDirtyFlags = 0xffffffffffffffffL;

}
