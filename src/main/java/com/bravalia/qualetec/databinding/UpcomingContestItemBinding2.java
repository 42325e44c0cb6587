/*
 * Maps the card's five bound text views and two buttons, then writes the contest's fields into the
 * texts on each pass. setContest and invalidateAll set bits in mDirtyFlags and request a pass.
 * executeBindings reads and clears the bits under the lock and rewrites all five texts when any
 * bit is set.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.contest.ContestBeen;
import com.panchang.malayalamcalender.R;

/**
 * Binds upcoming_contest_item. Slots 1 to 5 show the contest's title, start, end, number of
 * winners and registration end.
 */
public class UpcomingContestItemBinding2 extends UpcomingContestItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two buttons have ids; slots 1 to 5 are the bound texts, which mapBindings finds
     * through their tags, and slot 0 is the card.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.share_button, 6);
        sViewsWithIds.put(R.id.rules_button, 7);
    }

    private final CardView rootLayout;
    private final TextView[] boundTexts = new TextView[5];
    /**
     * Bit 1 marks a new contest and bit 2 a full invalidation; -1 keeps a pass pending until the
     * first one runs.
     */
    private long mDirtyFlags = -1;

    public UpcomingContestItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UpcomingContestItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the rules button and slot 6 the share button, matching the order of the
        // superclass's parameters.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (Button) bindings[6]
        );
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        // Slot i + 1 goes to index i, so index 0 holds the title from slot 1 and index 4 holds the
        // registration end from slot 5.
        for (int i = 0; i < boundTexts.length; i++) {
            boundTexts[i] = (TextView) bindings[i + 1];
            boundTexts[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setContest(ContestBeen contest) {
        this.mContest = contest;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Calls the inherited requestRebind directly; the bit set above is what makes the pass
        // write the texts.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContestBeen contest = mContest;
        // When the contest is null each text is set to null, clearing anything an earlier contest
        // left on a reused card.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(boundTexts[0], contest != null ? contest.title : null);
            TextViewBindingAdapter.setText(boundTexts[1], contest != null ? contest.dispStartDate : null);
            TextViewBindingAdapter.setText(boundTexts[2], contest != null ? contest.dispEndDate : null);
            TextViewBindingAdapter.setText(boundTexts[3], contest != null ? contest.dispNumberOfWinners : null);
            TextViewBindingAdapter.setText(boundTexts[4], contest != null ? contest.dispregistrationEndDate : null);
        }
    }
}
