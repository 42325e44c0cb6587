/*
 * Abstract binding for an editable checklist row, built on LiveFormBinding. It holds the done box,
 * the editable title, the remove button and the CheckListItemObservable given to setItem. Both
 * inflate helpers return an ItemChecklistItemBinding over item_checklist_item, built with the
 * default binding component.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bravalia.qualetec.network.model.checklist.CheckListItemObservable;
import com.panchang.malayalamcalender.R;

/**
 * One editable row of the checklist form: done box, text and a remove button.
 */
public abstract class ChecklistItemBinding extends LiveFormBinding {
    @NonNull
    public final CheckBox itemChecked;
    @NonNull
    public final EditText itemTitle;
    @NonNull
    public final Button removeButton;
    /**
     * Last row model passed to setItem, where the subclass decides how it reaches the three views.
     */
    @Nullable
    protected CheckListItemObservable mItem;

    protected ChecklistItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox itemChecked, EditText itemTitle, Button removeButton) {
        super(bindingComponent, root, localFieldCount);
        this.itemChecked = itemChecked;
        this.itemTitle = itemTitle;
        this.removeButton = removeButton;
    }

    public abstract void setItem(@Nullable CheckListItemObservable item);

    @Nullable
    public CheckListItemObservable getItem() {
        return mItem;
    }

    @NonNull
    public static ChecklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only provides layout params here. The row is attached by hand below when
        // attachToRoot is true and root is given.
        View view = inflater.inflate(R.layout.item_checklist_item, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ItemChecklistItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
