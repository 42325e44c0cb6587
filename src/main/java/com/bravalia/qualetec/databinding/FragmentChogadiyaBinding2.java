/*
 * Locates its views with findViewById rather than binding tags, and wraps the lists and tabs
 * containers in their own bindings. Once a click handler is set, the next executeBindings pushes
 * it into six views and into the tabs binding. The nested bindings are invalidated, checked and
 * executed along with this one.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * fragment_chogadiya: views are found by id; the lists and tabs are the included
 * chogadiya_main_item and chogadiya_tab layouts with their own bindings. Every clickable view
 * sends its clicks to the click handler.
 */
public class FragmentChogadiyaBinding2 extends FragmentChogadiyaBinding {

    /**
     * Bit 1 means the click handler changed and bit 2 means a full invalidation; the starting
     * value of -1 sets both.
     */
    private long mDirtyFlags = -1;

    public FragmentChogadiyaBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tv_date),
                root.findViewById(R.id.tv_day_name),
                root.findViewById(R.id.tv_today),
                root.findViewById(R.id.iv_prev),
                root.findViewById(R.id.iv_next),
                root.findViewById(R.id.iv_icon),
                root.findViewById(R.id.iv_close),
                new DayNightListBinding(bindingComponent, root.findViewById(R.id.lists)),
                new ActionButtonsBinding(bindingComponent, root.findViewById(R.id.tabs)));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable OnViewClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1; both bits fall under the mask 3 in
            // executeBindings, so clicks are still rewired.
            this.mDirtyFlags = 2;
        }
        lists.invalidateAll();
        tabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return lists.hasPendingBindings() || tabs.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 3L) != 0) {
            final OnViewClickListener handler = this.mClickHandler;
            // A null handler yields a null listener, which removes the views' previous listeners.
            // The method reference binds to the handler present now, which is why setClickHandler
            // requests a rebind.
            View.OnClickListener listener = handler == null ? null : handler::onClick;
            // dayNameText is left out of this array, so it gets no click listener here.
            for (View view : new View[]{dateText, dayNumberText, prevButton, nextButton, infoButton, closeButton}) {
                view.setOnClickListener(listener);
            }
            tabs.setClickHandler(handler);
        }
        // Runs the nested list and tab bindings after this binding's own work.
        executeBindingsOn(lists);
        executeBindingsOn(tabs);
    }
}
