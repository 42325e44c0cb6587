/*
 * Abstract holder for one checklist card. A subclass fills the card layout, its three texts and
 * the items list, and setItem takes the checklist together with its items. Both inflate helpers
 * create an ItemChecklistHomeBinding over item_checklist_home with the default binding component.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.database.entities.CheckListWithItems;
import com.panchang.malayalamcalender.R;

/**
 * One checklist card: title, date, description and its items.
 */
public abstract class ChecklistCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout card;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final RecyclerView rvItems;
    /**
     * Last checklist passed to setItem and returned by getItem; it is null until one is set.
     */
    @Nullable
    protected CheckListWithItems mItem;

    protected ChecklistCardBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout card, TextView tvTitle, TextView tvDate, TextView tvDescription, RecyclerView rvItems) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.rvItems = rvItems;
    }

    public abstract void setItem(@Nullable CheckListWithItems item);

    @Nullable
    public CheckListWithItems getItem() {
        return mItem;
    }

    @NonNull
    public static ChecklistCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is false here, so root only lends its layout params. The card joins root
        // below only when attachToRoot is true and root exists, so inflate(inflater, list, false)
        // gives a detached card.
        View view = inflater.inflate(R.layout.item_checklist_home, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ItemChecklistHomeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ChecklistCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no root the card has no layout params and is never attached.
        return inflate(inflater, null, false);
    }
}
