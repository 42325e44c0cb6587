/*
 * Holds the loader and report text of the match percentage page and renders a MatchPercentage into
 * that text view. setPercentage stores the value and schedules a rebind. executeBindings later
 * writes the percentage with a percent sign and the match report on separate lines. The mDirty
 * flag is raised by requestRebind, cleared by executeBindings and reported by hasPendingBindings.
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
import com.bravalia.qualetec.kundali.data.network.models.response.MatchPercentage;
import com.panchang.malayalamcalender.R;

/**
 * Binding of fragment_match_percentage: the loader and the match percentage.
 */
public class MatchPercentageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot from mapBindings. Slot 0 is the root, hence the count of 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.report_text, 2);
    }

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final TextView reportText;
    protected MatchPercentage mPercentage;

    public MatchPercentageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MatchPercentageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loader = (LinearLayout) bindings[1];
        this.reportText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag is cleared, then this binding is stored on the root view for
        // DataBindingUtil lookups.
        setRootTag(root);
        // Schedules the first pass while the value is still null, which empties the text view.
        invalidateAll();
    }

    @NonNull
    public static MatchPercentageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_match_percentage, root, attachToRoot);
    }


    /**
     * Only stores the value and schedules a pass. The view is not touched here.
     */
    public void setPercentage(@Nullable MatchPercentage percentage) {
        this.mPercentage = percentage;
        requestRebind();
    }

    @Nullable
    public MatchPercentage getPercentage() {
        return mPercentage;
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
        // Every variable id is rejected, because the value is set only through setPercentage.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the text is written, so a setPercentage after this point
        // raises it again.
        mDirty = false;
        MatchPercentage percentage = mPercentage;
        if (percentage != null) {
            // The percent sign is added only when a percentage is present, so a missing one drops
            // the whole first line instead of showing a lone "%". For example, 72 with report
            // "Good" gives "72%\nGood".
            reportText.setText(lines(percentage.getMatch_percentage() == null ? null : percentage.getMatch_percentage() + "%", percentage.getMatch_report()));
        } else {
            // A null value sets null on the view, while an object with both parts missing gets the
            // empty string from lines.
            reportText.setText(null);
        }
    }

    // Joins the given parts line by line, leaving out the missing ones.
    private static String lines(Object... parts) {
        // Nulls are skipped, and a newline goes only between kept parts. (null, "A") gives "A" and
        // all nulls give "". Parts are appended through their toString.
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
