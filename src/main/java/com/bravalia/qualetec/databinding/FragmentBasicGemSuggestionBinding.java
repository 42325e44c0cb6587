/*
 * Fills the basic gem screen. Setting gem details requests a rebind, and executeBindings turns the
 * life, benefic and lucky gems into one text, or clears it when no details are set. Each gem
 * becomes a block of name, finger, metal, day and deity, one per line. The blocks are joined the
 * same way, so absent gems and absent fields drop out without blank lines. The loader is only
 * exposed to the caller, and pending state is one boolean set on every rebind request.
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
import com.bravalia.qualetec.kundali.data.network.models.response.BasicGemDetails;
import com.panchang.malayalamcalender.R;

/**
 * Binding of fragment_basic_gem_suggestion: the loader and the life, benefic and lucky gems.
 */
public class FragmentBasicGemSuggestionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.report_text, 2);
    }

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final TextView reportText;
    protected BasicGemDetails mGem;

    public FragmentBasicGemSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the loader and report views; there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentBasicGemSuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loader = (LinearLayout) bindings[1];
        this.reportText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentBasicGemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_basic_gem_suggestion, root, attachToRoot);
    }


    /**
     * Null is accepted; the next rebind then clears the report text.
     */
    public void setGem(@Nullable BasicGemDetails gem) {
        this.mGem = gem;
        requestRebind();
    }

    @Nullable
    public BasicGemDetails getGem() {
        return mGem;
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
        // Set before delegating, so hasPendingBindings is true from the request until the bindings
        // run.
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
        // Cleared before the views are written, so a request arriving during the bind keeps its
        // mark.
        mDirty = false;
        BasicGemDetails gem = mGem;
        if (gem != null) {
            // Example: a life gem with only name and finger, no benefic gem, and a lucky gem with
            // only a name give three lines: life name, life finger, lucky name.
            reportText.setText(lines(gem.getLife() == null ? null : lines(gem.getLife().getName(), gem.getLife().getWear_finger(), gem.getLife().getWear_metal(), gem.getLife().getWear_day(), gem.getLife().getGem_deity()), gem.getBenefic() == null ? null : lines(gem.getBenefic().getName(), gem.getBenefic().getWear_finger(), gem.getBenefic().getWear_metal(), gem.getBenefic().getWear_day(), gem.getBenefic().getGem_deity()), gem.getLucky() == null ? null : lines(gem.getLucky().getName(), gem.getLucky().getWear_finger(), gem.getLucky().getWear_metal(), gem.getLucky().getWear_day(), gem.getLucky().getGem_deity())));
        } else {
            reportText.setText(null);
        }
    }

    // Joins the given parts line by line, leaving out the missing ones.
    private static String lines(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (part != null) {
                // A newline only precedes a part once text already holds something, so null parts
                // produce no leading or repeated separators.
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}
