/*
 * Shows a match's dash-koot result as one block of text. A caller inflates
 * fragment_match_dash_koot through inflate and passes the details to setDashKootDetails. Every
 * setter or invalidateAll call goes through requestRebind, which raises mDirty before the library
 * schedules executeBindings. executeBindings builds one line for each koot that is present, adds
 * an unlabelled total line, and writes the joined text to reportText. The loader view is exposed
 * for the caller, and no binding here touches it.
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
import com.bravalia.qualetec.kundali.data.network.models.response.MatchDashKootDetails;
import com.panchang.malayalamcalender.R;

/**
 * Binding of fragment_match_dash_koot: the loader and the points of each koot.
 */
public class DashKootBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
     * two ids take slots 1 and 2, and the casts in the private constructor must use the same
     * numbers.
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
    protected MatchDashKootDetails mDashKootDetails;

    public DashKootBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for three slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DashKootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loader = (LinearLayout) bindings[1];
        this.reportText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag is emptied just before this call, and the root then leads back to
        // this binding.
        setRootTag(root);
        // Marks the first pass as pending, so either the details or an empty text are written when
        // the scheduled pass runs.
        invalidateAll();
    }

    @NonNull
    public static DashKootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_match_dash_koot, root, attachToRoot);
    }


    /**
     * Null means no details, and the next pass then clears reportText. The value is stored and the
     * rebind is only requested, so several setter calls in a row lead to a single pass.
     */
    public void setDashKootDetails(@Nullable MatchDashKootDetails dashKootDetails) {
        this.mDashKootDetails = dashKootDetails;
        requestRebind();
    }

    @Nullable
    public MatchDashKootDetails getDashKootDetails() {
        return mDashKootDetails;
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
        // The flag is raised before the library schedules the pass, so hasPendingBindings already
        // reports true while the pass waits.
        mDirty = true;
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the details can only be set through setDashKootDetails.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first, so a rebind requested while the text is being built raises it
        // again and is not lost.
        mDirty = false;
        // Reads the details once into a local, so every getter below works on the same object.
        MatchDashKootDetails details = mDashKootDetails;
        if (details != null) {
            // Each koot that is present gives a line of the form 'Name: received / total', and the
            // total gives 'received / total' with no label. A missing koot gives null, which
            // lines() drops. For example, if only Dina (3 of 3) and the total (18 of 36) are
            // present, the text is 'Dina: 3 / 3', a newline, and then '18 / 36'.
            reportText.setText(lines(details.getDina() == null ? null : "Dina: " + details.getDina().getReceived_points() + " / " + details.getDina().getTotal_points(), details.getGana() == null ? null : "Gana: " + details.getGana().getReceived_points() + " / " + details.getGana().getTotal_points(), details.getYoni() == null ? null : "Yoni: " + details.getYoni().getReceived_points() + " / " + details.getYoni().getTotal_points(), details.getRashi() == null ? null : "Rashi: " + details.getRashi().getReceived_points() + " / " + details.getRashi().getTotal_points(), details.getRasyadhipati() == null ? null : "Rasyadhipati: " + details.getRasyadhipati().getReceived_points() + " / " + details.getRasyadhipati().getTotal_points(), details.getRajju() == null ? null : "Rajju: " + details.getRajju().getReceived_points() + " / " + details.getRajju().getTotal_points(), details.getVedha() == null ? null : "Vedha: " + details.getVedha().getReceived_points() + " / " + details.getVedha().getTotal_points(), details.getVashya() == null ? null : "Vashya: " + details.getVashya().getReceived_points() + " / " + details.getVashya().getTotal_points(), details.getMahendra() == null ? null : "Mahendra: " + details.getMahendra().getReceived_points() + " / " + details.getMahendra().getTotal_points(), details.getStreeDeergh() == null ? null : "StreeDeergh: " + details.getStreeDeergh().getReceived_points() + " / " + details.getStreeDeergh().getTotal_points(),
                    details.getTotal() == null ? null : details.getTotal().getReceived_points() + " / " + details.getTotal().getTotal_points()));
        } else {
            // With no details, the text is cleared so that nothing from earlier details stays on
            // screen.
            reportText.setText(null);
        }
    }

    // Joins the given parts line by line, leaving out the missing ones.
    private static String lines(Object... parts) {
        // Adds a newline only before a part that follows another part, so the text never starts or
        // ends with a break. If every part is null, the result is the empty string rather than
        // null.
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
