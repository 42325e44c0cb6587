/*
 * Maps a winner row's views and writes the bound participant into them: Glide loads the first
 * file's url into the photo, and the name and vote texts show dispname and dispVote.
 * setParticipant and invalidateAll set bits in mDirtyFlags and request a pass. executeBindings
 * takes and clears the bits under the lock and refreshes all three when any bit is set.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.contest.File;
import com.app.contest.ParticipantsBeen;
import com.bumptech.glide.Glide;
import com.panchang.malayalamcalender.R;

/**
 * Binds winner_item. Slot 1 loads the first file's url into the photo; slots 2 and 3 show
 * dispname and dispVote.
 */
public class WinnerItemBinding2 extends WinnerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 hold the views with ids; slots 1 to 3 are the bound photo, name and vote views,
     * and slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_contest_title, 4);
        sViewsWithIds.put(R.id.tv_rank, 5);
        sViewsWithIds.put(R.id.tv_prize, 6);
    }

    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView voteText;
    /**
     * Bit 1 marks a new participant and bit 2 a full invalidation; -1 keeps a pass pending until
     * the first one runs.
     */
    private long mDirtyFlags = -1;

    public WinnerItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WinnerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is photo, title, prize, rank, so slot 6 (tv_prize) is passed before
        // slot 5 (tv_rank).
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivParticipant.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.voteText = (TextView) bindings[3];
        this.voteText.setTag(null);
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
    public void setParticipant(ParticipantsBeen participant) {
        this.mParticipant = participant;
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
        ParticipantsBeen participant = mParticipant;
        if ((dirtyFlags & 0x3L) != 0) {
            String url = null;
            // Only the first entry of the file list is used; a null participant or a null or empty
            // list leaves url null.
            if (participant != null && participant.getFile() != null && participant.getFile().size() > 0) {
                url = ((File) participant.getFile().get(0)).url;
            }
            if (url != null) {
                Glide.with(ivParticipant.getContext()).load(url).into(ivParticipant);
            } else {
                // Glide is still called with a null model, so the request and image that an
                // earlier participant left on this reused view are replaced.
                Glide.with(ivParticipant.getContext()).load((String) null).into(ivParticipant);
            }
            // A null participant sets both texts to null, clearing them.
            TextViewBindingAdapter.setText(nameText, participant != null ? participant.dispname : null);
            TextViewBindingAdapter.setText(voteText, participant != null ? participant.dispVote : null);
        }
    }
}
