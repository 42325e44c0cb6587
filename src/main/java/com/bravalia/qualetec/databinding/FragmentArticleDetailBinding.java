/*
 * Binds the article detail screen: it maps seventeen id views plus one included layout into the
 * base class, keeps an extra reference to the back icon, and wires that icon's click to the item
 * listener. The included binding is tied in at every step: invalidateAll invalidates it,
 * hasPendingBindings asks it, and executeBindings runs it after this binding's own work. One dirty
 * bit, set on construction, invalidateAll and setItem, decides whether the click handler is
 * attached again.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.databinding.AdContainerBinding;
import com.panchang.malayalamcalender.R;

/**
 * Binds fragment_article_detail_fragement; the back icon's click goes to the item listener.
 */
public class FragmentArticleDetailBinding extends WebDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) includes ad_layout, whose binding lands in slot 18; the table is sized
        // for the 19 slots mapBindings fills (root, 17 ids, one include).
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
                new String[] {"ad_layout"},
                new int[] {18},
                new int[] {R.layout.ad_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.tv_header_title, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.tv_related_title, 5);
        sViewsWithIds.put(R.id.image_first, 6);
        sViewsWithIds.put(R.id.image_second, 7);
        sViewsWithIds.put(R.id.container_first, 8);
        sViewsWithIds.put(R.id.container_second, 9);
        sViewsWithIds.put(R.id.container_third, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.text_first, 13);
        sViewsWithIds.put(R.id.text_second, 14);
        sViewsWithIds.put(R.id.tv_empty, 15);
        sViewsWithIds.put(R.id.web_view, 16);
        sViewsWithIds.put(R.id.iv_back, 17);
    }

    @NonNull
    public final ImageView backView;
    @NonNull
    private final LinearLayout rootView;
    private long mDirtyFlags = -1L;

    public FragmentArticleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes localFieldCount 1, slot 18 as the included binding, and null for the two base
        // views that have no slot here.
        super(bindingComponent, root, 1, (AdContainerBinding) bindings[18], (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (CardView) bindings[4], (TextView) bindings[5], null, null, (ImageView) bindings[6], (ImageView) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (RecyclerView) bindings[11], (NestedScrollView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (WebView) bindings[16]);
        this.backView = (ImageView) bindings[17];
        // Registers the included binding as a child so its rebinds run through this binding's
        // lifecycle.
        setContainedBinding(this.includedToolbar);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the child as well makes a full rebind cover the included layout, not only
        // the click wiring.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // bit is clear.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setItem(@Nullable OnViewClickListener item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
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
        if ((dirtyFlags & 1L) != 0) {
            // The listener reads item at click time, so a later setItem also changes the target;
            // with a null item clicks are ignored.
            this.backView.setOnClickListener(view -> {
                if (item != null) {
                    item.onClick(view);
                }
            });
        }
        // Runs the included binding's pending work after this binding's own; skipping it would
        // leave that layout stale.
        executeBindingsOn(includedToolbar);
    }
}
