/*
 * Binds the festival-detail screen by looking up each view by id at construction, wrapping the ad
 * container in its own binding, and wiring the back icon to a click listener set through
 * setClickListener or setVariable. Dirty bits in mDirtyFlags record what changed. executeBindings
 * reads and clears them under the lock, installs the back-icon handler on a full rebind, then runs
 * the ad container's pass. invalidateAll and hasPendingBindings cover both this binding and the ad
 * container.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * fragment_festival_detail: a festival's picture, name and article, its daily-status categories,
 * related articles, upcoming festivals, the music frames and the ad strip. Views are found by id;
 * the back button sends its click to the click listener.
 */
public class FragmentFestivalDetailBinding extends ViewDataBinding {

    @NonNull public final AdContainerBinding adContainer;
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView tvToolbarTitle;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final ImageView ivFestival;
    @NonNull public final TextView tvFestivalName;
    @NonNull public final View btnShare;
    @NonNull public final LinearLayout layoutArticle;
    @NonNull public final TextView tvArticle;
    @NonNull public final LinearLayout layoutDailyStatus;
    @NonNull public final RecyclerView rvDailyStatus;
    @NonNull public final LinearLayout layoutRelatedArticles;
    @NonNull public final RecyclerView rvRelatedArticles;
    @NonNull public final LinearLayout layoutUpcomingFestivals;
    @NonNull public final RecyclerView rvUpcomingFestivals;
    @NonNull public final View layoutMusicController;
    @NonNull public final View layoutNoData;

    private OnViewClickListener clickListener;
    // 0x1 click listener set, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentFestivalDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields are declared because nothing here is observed, and onFieldChange
        // accepts no change.
        super(bindingComponent, root, 0);
        // The ad container is a separate binding built over the ad_container view, so its
        // invalidation, pending check and execution are forwarded below.
        adContainer = new AdLayoutBinding(bindingComponent, root.findViewById(R.id.ad_container));
        ivBack = root.findViewById(R.id.iv_back);
        tvToolbarTitle = root.findViewById(R.id.tv_toolbar_title);
        scrollView = root.findViewById(R.id.scroll_view);
        ivFestival = root.findViewById(R.id.iv_festival);
        tvFestivalName = root.findViewById(R.id.tv_festival_name);
        btnShare = root.findViewById(R.id.btn_share);
        layoutArticle = root.findViewById(R.id.layout_article);
        tvArticle = root.findViewById(R.id.tv_article);
        layoutDailyStatus = root.findViewById(R.id.layout_daily_status);
        rvDailyStatus = root.findViewById(R.id.rv_daily_status);
        layoutRelatedArticles = root.findViewById(R.id.layout_related_articles);
        rvRelatedArticles = root.findViewById(R.id.rv_related_articles);
        layoutUpcomingFestivals = root.findViewById(R.id.layout_upcoming_festivals);
        rvUpcomingFestivals = root.findViewById(R.id.rv_upcoming_festivals);
        layoutMusicController = root.findViewById(R.id.musicFrame_layout_music_controller);
        layoutNoData = root.findViewById(R.id.layout_no_data);
        // Clears the root's layout tag so setRootTag can mark it with this binding.
        root.setTag(null);
        setRootTag(root);
        // The initial pass sets the full-rebind bit, so the back-icon handler is installed on the
        // first executeBindings.
        invalidateAll();
    }

    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Only bit 0x1 is raised. The handler installed on the full rebind reads the field at
            // click time, so the new listener is picked up without reinstalling the handler.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is installed only on a full rebind. For example, construction leaves 0x2, so
        // the first pass installs it, while a later setClickListener leaves only 0x1 and skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            ivBack.setOnClickListener(v -> {
                // The listener is read on each click, so one set or cleared after installation
                // applies; with null the click is ignored.
                OnViewClickListener listener = this.clickListener;
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }
        // The ad container runs its pass after this binding's own work, whichever bits were set.
        executeBindingsOn(adContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the ad container owes a pass.
        return adContainer.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1, since the full rebind covers it.
            mDirtyFlags = 0x2L;
        }
        adContainer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted here. Null clears the listener and an OnViewClickListener
        // replaces it, both returning true; every other type is refused with false.
        if (variable == null || variable instanceof OnViewClickListener) {
            setClickListener((OnViewClickListener) variable);
            return true;
        }
        return false;
    }
}
