package com.bravalia.qualetec.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.bravalia.qualetec.network.model.checklist.CheckListItemObservable;
import com.panchang.malayalamcalender.R;

/**
 * The row's text and done box follow the bound item both ways.
 */
public class ItemChecklistItemBinding extends ChecklistItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remove_button, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    public ItemChecklistItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemChecklistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (CheckBox) bindings[1]
            , (EditText) bindings[2]
            , (Button) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemChecked.setTag(null);
        this.itemTitle.setTag(null);
        setRootTag(root);
        this.itemTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // item.title follows what the user types.
                CheckListItemObservable owner = mItem;
                if (owner != null && owner.getTitle() != null) {
                    String text = s.toString();
                    if (!text.equals(owner.getTitle().getValue())) {
                        owner.getTitle().setValue(text);
                    }
                }
            }
        });
        this.itemChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // item.checked follows the switch.
                CheckListItemObservable owner = mItem;
                if (owner != null && owner.getChecked() != null
                        && !Boolean.valueOf(isChecked).equals(owner.getChecked().getValue())) {
                    owner.getChecked().setValue(isChecked);
                }
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setItem(@Nullable CheckListItemObservable item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        CheckListItemObservable item0 = mItem;
        LiveData<?> live0 = item0 != null ? item0.getTitle() : null;
        updateLiveDataRegistration(0, live0);
        Object value0 = live0 != null ? live0.getValue() : null;
        CheckListItemObservable item1 = mItem;
        LiveData<?> live1 = item1 != null ? item1.getChecked() : null;
        updateLiveDataRegistration(1, live1);
        Object value1 = live1 != null ? live1.getValue() : null;
        TextViewBindingAdapter.setText(this.itemTitle, value0 == null ? null : String.valueOf(value0));
        if (this.itemChecked.isChecked() != Boolean.TRUE.equals(value1)) {
            this.itemChecked.setChecked(Boolean.TRUE.equals(value1));
        }
    }
}
