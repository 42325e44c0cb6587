/*
 * Binds the OTP login layout's eleven views with ids to the view fields of its parent binding. It
 * declares no variables and observes no fields. The constructor maps the view tree once into a
 * twelve-slot array, hands slots 1 to 11 to the superclass and keeps slot 0 as the root layout.
 * After that, the dirty-flag methods only record whether a rebind is pending, and executeBindings
 * clears that record without updating any view.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.panchang.malayalamcalender.R;

public class ActivityOtpBinding extends OtpLoginBinding {

    private final android.widget.LinearLayout rootLayout;
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slot 0 holds the root
     * layout, so the array size passed to mapBindings is 12 while the ids stop at 11.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.ivBack, 2);
        VIEW_IDS.put(R.id.linPhone, 3);
        VIEW_IDS.put(R.id.ccp, 4);
        VIEW_IDS.put(R.id.etPhoneNumber, 5);
        VIEW_IDS.put(R.id.linOtp, 6);
        VIEW_IDS.put(R.id.otpView, 7);
        VIEW_IDS.put(R.id.resenOtp, 8);
        VIEW_IDS.put(R.id.tvSkip, 9);
        VIEW_IDS.put(R.id.btnSend, 10);
        VIEW_IDS.put(R.id.btnVerify, 11);
    }

    /**
     * Starts with every bit set so that hasPendingBindings reports true before the first pass. The
     * invalidateAll call in the constructor then narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityOtpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private ActivityOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[10],
                (android.widget.Button) bindings[11],
                (com.hbb20.CountryCodePicker) bindings[4],
                (android.widget.EditText) bindings[5],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[3],
                (in.aabhasjindal.otptextview.OtpTextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (androidx.appcompat.widget.Toolbar) bindings[1],
                (android.widget.TextView) bindings[9]);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped. setRootTag then stores this
        // binding on the root view so the binding can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // Copying and clearing the flags under the lock is the whole effect of this pass. After it
        // runs, hasPendingBindings returns false until invalidateAll is called again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
