/*
 * Binds the sadhesati current-status layout. The root layout and loader go to
 * SadhesatiStatusBinding, and this class keeps the report text. setCurrentStatus writes the
 * inherited currentStatus field and requests a rebind. executeBindings joins the consideration
 * date, moon sign, saturn sign and the sadhesati explanation into one newline-separated text,
 * skipping parts that are null. A boolean mDirty, raised by requestRebind and lowered by
 * executeBindings, is what hasPendingBindings reports.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.kundali.data.network.models.response.SandeshasticurrentDetails;
import com.panchang.malayalamcalender.R;

/**
 * Binding of fragment_sadhesati_current_status: shows the current sadhesati state.
 */
public class FragmentSadhesatiCurrentStatusBinding extends SadhesatiStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 hold root_layout, loader and report_text; slot 0 is the outer root
        // LinearLayout.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.report_text, 3);
    }

    @NonNull
    public final TextView reportText;
    public FragmentSadhesatiCurrentStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSadhesatiCurrentStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // root_layout and loader are handed to the base class; reportText stays in this class.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
        this.reportText = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCurrentStatus(@Nullable SandeshasticurrentDetails currentStatus) {
        // The setter writes the base class's field, which executeBindings copies into a local
        // before using it.
        this.currentStatus = currentStatus;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    // Set by every rebind request (setters, invalidateAll), cleared when the bindings run.
    private boolean mDirty;

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected void requestRebind() {
        mDirty = true;
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the status is read, so a setter call during the update triggers one more
        // pass.
        mDirty = false;
        SandeshasticurrentDetails status = this.currentStatus;
        if (status != null) {
            // Lines appear in a fixed order: date, moon sign, saturn sign, explanation. For
            // example, only a date "D" and a saturn sign "S" give "D\nS".
            reportText.setText(lines(status.getConsideration_date(), status.getMoon_sign(), status.getSaturn_sign(), status.getWhat_is_sadhesati()));
        } else {
            reportText.setText(null);
        }
    }

    // Joins the given parts line by line, leaving out the missing ones.
    private static String lines(Object... parts) {
        // Each non-null part is written in its string form, and a newline is added only once text
        // is present, so there is never a leading or trailing newline.
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (part != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}
