/*
 * Shows a manglik match: each partner's name from their profile, each partner's manglik percentage
 * on a progress bar with a status line, and the conclusion's status, report and summary. The three
 * setters each store a value and request a rebind. executeBindings writes the names first and
 * stops if there are no match details. Otherwise it fills both partners through one shared helper
 * and then writes the conclusion. A boolean is set on each rebind request and cleared at the start
 * of a pass, and hasPendingBindings reports it.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.kundali.data.local.models.Profile;
import com.bravalia.qualetec.kundali.data.network.models.response.ManglikStatus;
import com.bravalia.qualetec.kundali.data.network.models.response.MatchConclusion;
import com.bravalia.qualetec.kundali.data.network.models.response.MatchMangalikDetails;
import com.panchang.malayalamcalender.R;

/**
 * Binding of fragment_match_mangalik: both partners' names, manglik percentage bars and states,
 * and the conclusion. The layout has no separate title, header, side or footer layouts, so those
 * constructor slots stay empty.
 */
public class FragmentMatchMangalikBinding extends MatchMangalikBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root and the twelve ids take slots 1 to 12, so the count below is 13.
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.profiles_layout, 2);
        sViewsWithIds.put(R.id.male_name_text, 3);
        sViewsWithIds.put(R.id.female_name_text, 4);
        sViewsWithIds.put(R.id.male_photo_progress, 5);
        sViewsWithIds.put(R.id.female_photo_progress, 6);
        sViewsWithIds.put(R.id.score_text, 7);
        sViewsWithIds.put(R.id.range_text, 8);
        sViewsWithIds.put(R.id.status_text, 9);
        sViewsWithIds.put(R.id.result_text, 10);
        sViewsWithIds.put(R.id.summary_text, 11);
        sViewsWithIds.put(R.id.loader, 12);
    }

    public FragmentMatchMangalikBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentMatchMangalikBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 and 8 become scoreText and rangeText, which bindPartner uses for the male and
        // the female manglik status.
        super(bindingComponent, root, 0, null, (TextView) bindings[1], null, (LinearLayout) bindings[2],
                null, null, null, (TextView) bindings[3], (TextView) bindings[4], null,
                (ProgressBar) bindings[5], (ProgressBar) bindings[6], null, (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], null, null,
                (TextView) bindings[11], (LinearLayout) bindings[12]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass runs with all three values null, so it changes no view.
        invalidateAll();
    }

    @Override
    public void setMatchDetails(@Nullable MatchMangalikDetails matchDetails) {
        // The three setters can be called in any order, because each pass reads all three fields.
        this.mMatchDetails = matchDetails;
        requestRebind();
    }

    @Override
    public void setMaleProfile(@Nullable Profile maleProfile) {
        this.mMaleProfile = maleProfile;
        requestRebind();
    }

    @Override
    public void setFemaleProfile(@Nullable Profile femaleProfile) {
        this.mFemaleProfile = femaleProfile;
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
        mDirty = false;
        // A null profile leaves that name as it was; the names are written even while the match
        // details are still missing.
        if (mMaleProfile != null) {
            maleNameText.setText(mMaleProfile.getName());
        }
        if (mFemaleProfile != null) {
            femaleNameText.setText(mFemaleProfile.getName());
        }
        MatchMangalikDetails details = mMatchDetails;
        if (details == null) {
            // With no details, the bars, status lines and conclusion keep whatever an earlier pass
            // wrote.
            return;
        }
        // The male status fills malePhotoProgress and scoreText, and the female status fills
        // femalePhotoProgress and rangeText.
        bindPartner(details.getMale(), malePhotoProgress, scoreText);
        bindPartner(details.getFemale(), femalePhotoProgress, rangeText);
        MatchConclusion conclusion = details.getConclusion();
        if (conclusion != null) {
            // String.valueOf turns the status into text whatever its type.
            statusText.setText(String.valueOf(conclusion.getStatus()));
            resultText.setText(conclusion.getReport());
            summaryText.setText(conclusion.getMatch_report());
        }
    }

    /**
     * Does nothing for a null status; a null percentage leaves the bar as it was but still sets
     * the status text.
     */
    private static void bindPartner(ManglikStatus status, ProgressBar bar, TextView text) {
        if (status == null) {
            return;
        }
        if (status.getPercentage_manglik_present() != null) {
            // intValue drops any fraction, so 62.5 shows as 62 on the bar.
            bar.setProgress(status.getPercentage_manglik_present().intValue());
        }
        text.setText(status.getManglik_status());
    }
}
