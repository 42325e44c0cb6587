/*
 * Fills a ContestItemBinding card with one finished contest. Slot 0 is the card, slots 1 to 7 are
 * the text views, 8 is the image and 9 to 11 are the three buttons. setContest stores the contest
 * in the inherited field and sets bit 0x1, while invalidateAll sets bit 0x2. A pass with either
 * bit set writes the seven contest fields into the text views, or null into each one when no
 * contest is set.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.contest.ContestBeen;
import com.panchang.malayalamcalender.R;

/**
 * Binds completed_contest_item. textView1 to textView7 show the title, start, end, number of
 * winners, voting end, result date and prize details.
 */
public class CompletedContestItemBinding extends ContestItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The card and the seven text views are not listed here; their tags are cleared in the
        // constructor instead.
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.button_first, 9);
        sViewsWithIds.put(R.id.button_second, 10);
        sViewsWithIds.put(R.id.button_third, 11);
    }

    private long mDirtyFlags = -1;

    public CompletedContestItemBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, numbered 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CompletedContestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows ContestItemBinding's constructor: buttons, card, image, then
        // the text views. Slots and casts must stay paired.
        super(bindingComponent, root, 0
                , (Button) bindings[9], (Button) bindings[10], (Button) bindings[11]
                , (CardView) bindings[0], (ImageView) bindings[8]
                , (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]
                , (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]
        );
        // Clears the tags of the tagged views before setRootTag stores this binding on the root.
        this.cardView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 on its own forces a full pass, even when no contest is set.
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
    public void setContest(ContestBeen Contest) {
        this.contest = Contest;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        ContestBeen item = contest;
        // Example: after setContest alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
        // seven texts are rewritten. A pass with flags of 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no contest, every text is set to null, which clears what an earlier contest
            // left there.
            TextViewBindingAdapter.setText(textView1, item != null ? item.title : null);
            TextViewBindingAdapter.setText(textView2, item != null ? item.dispStartDate : null);
            TextViewBindingAdapter.setText(textView3, item != null ? item.dispEndDate : null);
            TextViewBindingAdapter.setText(textView4, item != null ? item.dispNumberOfWinners : null);
            TextViewBindingAdapter.setText(textView5, item != null ? item.dispvotingEndDate : null);
            TextViewBindingAdapter.setText(textView6, item != null ? item.dispwinnerAnnouncingTime : null);
            TextViewBindingAdapter.setText(textView7, item != null ? item.winningPrizeDetails : null);
        }
    }
}
