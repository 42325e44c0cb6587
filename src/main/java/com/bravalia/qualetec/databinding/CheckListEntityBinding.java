/*
 * Abstract holder for a stored checklist item row. It keeps the done box, the title text and the
 * last item given to setItem. Both inflate helpers build an ItemCheckListBinding over
 * item_check_list.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.database.entities.EntityCheckListItem;
import com.panchang.malayalamcalender.R;

/**
 * One stored checklist item on a checklist card: its done mark and text.
 */
public abstract class CheckListEntityBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox itemChecked;
    @NonNull
    public final TextView itemTitle;
    @Nullable
    protected EntityCheckListItem mItem;

    protected CheckListEntityBinding(Object bindingComponent, View root, int localFieldCount, CheckBox itemChecked, TextView itemTitle) {
        super(bindingComponent, root, localFieldCount);
        this.itemChecked = itemChecked;
        this.itemTitle = itemTitle;
    }

    public abstract void setItem(@Nullable EntityCheckListItem item);

    @Nullable
    public EntityCheckListItem getItem() {
        return mItem;
    }

    @NonNull
    public static CheckListEntityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false lets root supply only layout params. The view is added
        // to root by hand below, and only when attachToRoot is true and root is not null.
        View view = inflater.inflate(R.layout.item_check_list, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Uses the default binding component that DataBindingUtil holds at this moment.
        return new ItemCheckListBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static CheckListEntityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no root the row gets no layout params and is never attached.
        return inflate(inflater, null, false);
    }
}
