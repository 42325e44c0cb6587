/*
 * Shows one puja suggestion as a title and a summary. setSuggestion stores the Suggestion and asks
 * for a rebind. When the framework later runs executeBindings, the title is copied over as is, and
 * the summary is built by lines() from the one-line text followed by the full summary. The only
 * record of pending work is the mDirty flag: every rebind request sets it, and executeBindings
 * clears it before any view is touched.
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
import com.bravalia.qualetec.kundali.data.network.models.response.Suggestion;
import com.panchang.malayalamcalender.R;

/**
 * Binding of item_pooja_suggestion: one puja of the suggestion list.
 */
public class ItemPoojaSuggestionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two view ids map to slots 1 and 2, and slot 0 holds the root, so mapBindings below is
     * asked for 3 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.summary_text, 2);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView summaryText;
    protected Suggestion mSuggestion;

    public ItemPoojaSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the found views in an array indexed by the slots above, and the
        // private constructor reads them from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPoojaSuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.summaryText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so it can later be fetched back from the view.
        setRootTag(root);
        // Marks the binding dirty and asks for the first binding pass.
        invalidateAll();
    }

    @NonNull
    public static ItemPoojaSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pooja_suggestion, root, attachToRoot);
    }


    /**
     * setVariable returns false for every id, so this setter is the only way a suggestion gets in.
     * A null is accepted, and at the next pass it leaves the views as they were.
     */
    public void setSuggestion(@Nullable Suggestion suggestion) {
        this.mSuggestion = suggestion;
        requestRebind();
    }

    @Nullable
    public Suggestion getSuggestion() {
        return mSuggestion;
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
        // The flag is cleared before the views are set, so a rebind requested while this pass runs
        // keeps the binding marked as pending.
        mDirty = false;
        Suggestion suggestion = mSuggestion;
        // With no suggestion, neither view is touched and both keep the text they last showed.
        if (suggestion != null) {
            titleText.setText(suggestion.getTitle());
            // With the one-line text "A" and a null summary this shows just "A". With both present
            // it shows "A" and "B" on two lines. With both null it shows an empty string.
            summaryText.setText(lines(suggestion.getOne_line(), suggestion.getSummary()));
        }
    }

    // Joins the given parts line by line, leaving out the missing ones.
    private static String lines(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (part != null) {
                // A newline goes in only between two present parts, so there is never a leading or
                // trailing break: ("A", null, "B") gives "A\nB".
                if (text.length() > 0) {
                    text.append('\n');
                }
                // A part that is not a String is appended in its string form.
                text.append(part);
            }
        }
        return text.toString();
    }
}
