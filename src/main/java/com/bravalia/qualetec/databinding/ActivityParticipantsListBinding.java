/*
 * Binding for the participants list screen: it maps seven id views into public fields. These run
 * from the back button and invite text through the progress bar, list container and RecyclerView
 * to the empty-state container and message. The screen code toggles and fills these itself. There
 * are no variables, and the flag cycle only records whether the single pass queued by the
 * constructor has run.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

/**
 * Binds activity_participants_list. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ActivityParticipantsListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 come by id and slot 0 is the root, so mapBindings gets 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_invite, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.layout_participants, 4);
        sViewsWithIds.put(R.id.rv_participants, 5);
        sViewsWithIds.put(R.id.layout_empty, 6);
        sViewsWithIds.put(R.id.tv_empty_message, 7);
    }

    /**
     * Set once in the constructor. layoutParticipants and layoutEmpty are separate containers, and
     * the binding never switches between them.
     */
    public final ImageView btnBack;
    public final TextView tvInvite;
    public final ProgressBar progressBar;
    public final LinearLayout layoutParticipants;
    public final RecyclerView rvParticipants;
    public final LinearLayout layoutEmpty;
    public final TextView tvEmptyMessage;
    private final LinearLayout rootLayout;
    /**
     * -1 until invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityParticipantsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityParticipantsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnBack = (ImageView) bindings[1];
        this.tvInvite = (TextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.layoutParticipants = (LinearLayout) bindings[4];
        this.rvParticipants = (RecyclerView) bindings[5];
        this.layoutEmpty = (LinearLayout) bindings[6];
        this.tvEmptyMessage = (TextView) bindings[7];
        // The root is kept privately. Its mapping tag is cleared and setRootTag attaches this
        // binding to it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x1 is the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings clears under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
