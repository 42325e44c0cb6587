/*
 * Binds the pitra dosha screen directly on ViewDataBinding: it holds the loader, a report TextView
 * and three ListViews, and keeps the PitraDosha passed to setDosha. Only the TextView is bound:
 * executeBindings joins the dosha's explanation and conclusion into it, while the list views are
 * exposed as fields and never touched here. One boolean answers hasPendingBindings; every rebind
 * request raises it and the start of a pass clears it.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.kundali.data.network.models.response.PitraDosha;
import com.panchang.malayalamcalender.R;

/**
 * Binding of fragment_pitra_dosha: the loader, the conclusion and the three lists the fragment fills.
 */
public class FragmentPitraDoshaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5; slot 0 is the root LinearLayout, which the constructor untags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.report_text, 2);
        sViewsWithIds.put(R.id.lv_effects, 3);
        sViewsWithIds.put(R.id.lv_remidies, 4);
        sViewsWithIds.put(R.id.lv_rules, 5);
    }

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final TextView reportText;
    @NonNull
    public final ListView lvEffects;
    @NonNull
    public final ListView lvRemidies;
    @NonNull
    public final ListView lvRules;
    /**
     * Read by getDosha and by executeBindings; setDosha is its only writer here.
     */
    protected PitraDosha mDosha;

    public FragmentPitraDoshaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPitraDoshaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loader = (LinearLayout) bindings[1];
        this.reportText = (TextView) bindings[2];
        this.lvEffects = (ListView) bindings[3];
        this.lvRemidies = (ListView) bindings[4];
        this.lvRules = (ListView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentPitraDoshaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil looks up the binding class for fragment_pitra_dosha through the app's
        // mapper, and that mapper decides the concrete type returned.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pitra_dosha, root, attachToRoot);
    }


    public void setDosha(@Nullable PitraDosha dosha) {
        // The new value is shown only after the requested pass runs, not during this call.
        this.mDosha = dosha;
        requestRebind();
    }

    @Nullable
    public PitraDosha getDosha() {
        return mDosha;
    }

    @Override
    public void invalidateAll() {
        // With a single variable, a full invalidation and a change request come to the same thing.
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
        // Returns false for every id, so the dosha cannot be set through generic variable calls.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the text is written, so a rebind requested during the pass stays pending.
        mDirty = false;
        PitraDosha dosha = mDosha;
        if (dosha != null) {
            // The explanation and the conclusion become two lines. If only the conclusion is
            // present it is the whole text, and if both are null the text is empty.
            reportText.setText(lines(dosha.getWhat_is_pitri_dosha(), dosha.getConclusion()));
        } else {
            reportText.setText(null);
        }
    }

    // Joins the given parts line by line, leaving out the missing ones.
    private static String lines(Object... parts) {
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
