/*
 * Shows an Ashtakoot match result as one multi-line text. setAshtakootDetails stores the details
 * and requests a rebind, and a boolean flag tracks the pending state. executeBindings then turns
 * each koot that is present into a "Name: received / total" line, followed by the total and the
 * conclusion report. The lines helper skips missing parts, and null details empty the text.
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
import com.bravalia.qualetec.kundali.data.network.models.response.AshtakootDetails;
import com.panchang.malayalamcalender.R;

/**
 * Binding of fragment_ashta_koot: the loader and the points of each koot.
 */
public class AshtakootBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loader, 1);
        // Only loader and report_text get slots, 1 and 2. Slot 0 is the root LinearLayout, which
        // is why mapBindings is given 3.
        sViewsWithIds.put(R.id.report_text, 2);
    }

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final TextView reportText;
    /**
     * Only executeBindings reads this field. Assigning it directly, without the setter, marks
     * nothing dirty.
     */
    protected AshtakootDetails mAshtakootDetails;

    public AshtakootBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AshtakootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loader = (LinearLayout) bindings[1];
        this.reportText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding pending so the first pass clears the text even if no details are ever
        // set.
        invalidateAll();
    }

    @NonNull
    public static AshtakootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_ashta_koot, root, attachToRoot);
    }


    public void setAshtakootDetails(@Nullable AshtakootDetails ashtakootDetails) {
        this.mAshtakootDetails = ashtakootDetails;
        // Each call schedules a pass, but executeBindings reads the field when it runs, so several
        // quick sets show only the last value.
        requestRebind();
    }

    @Nullable
    public AshtakootDetails getAshtakootDetails() {
        return mAshtakootDetails;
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
        // Set before the superclass call so hasPendingBindings reports true at once.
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
        // Cleared before the text is built, so a setter call during the pass marks the binding
        // pending again.
        mDirty = false;
        AshtakootDetails details = mAshtakootDetails;
        if (details != null) {
            // A null koot yields null and drops out. For example, with only Varna at 1 of 1 and a
            // total of 20 of 36, the text is "Varna: 1 / 1\n20 / 36". The total line has no label,
            // and the conclusion adds only its report text.
            reportText.setText(lines(details.getVarna() == null ? null : "Varna: " + details.getVarna().getReceived_points() + " / " + details.getVarna().getTotal_points(), details.getVashya() == null ? null : "Vashya: " + details.getVashya().getReceived_points() + " / " + details.getVashya().getTotal_points(), details.getTara() == null ? null : "Tara: " + details.getTara().getReceived_points() + " / " + details.getTara().getTotal_points(), details.getYoni() == null ? null : "Yoni: " + details.getYoni().getReceived_points() + " / " + details.getYoni().getTotal_points(), details.getMaitri() == null ? null : "Maitri: " + details.getMaitri().getReceived_points() + " / " + details.getMaitri().getTotal_points(), details.getGan() == null ? null : "Gan: " + details.getGan().getReceived_points() + " / " + details.getGan().getTotal_points(), details.getBhakut() == null ? null : "Bhakut: " + details.getBhakut().getReceived_points() + " / " + details.getBhakut().getTotal_points(), details.getNadi() == null ? null : "Nadi: " + details.getNadi().getReceived_points() + " / " + details.getNadi().getTotal_points(),
                    details.getTotal() == null ? null : details.getTotal().getReceived_points() + " / " + details.getTotal().getTotal_points(),
                    details.getConclusion() == null ? null : details.getConclusion().getReport()));
        } else {
            // With no details the text is cleared rather than left over from an earlier result.
            reportText.setText(null);
        }
    }

    // Joins the given parts line by line, leaving out the missing ones.
    private static String lines(Object... parts) {
        // A newline goes only between two present parts, so no leading or trailing newline
        // appears. All-null input gives an empty string, not null.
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
