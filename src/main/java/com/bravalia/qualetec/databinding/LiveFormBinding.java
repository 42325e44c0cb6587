package com.bravalia.qualetec.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * Base of the planner forms' bindings (notes, own holidays, checklists and a checklist's row), whose expressions
 * read the view model's LiveData.
 */
public abstract class LiveFormBinding extends ViewDataBinding {

    protected LiveFormBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** See {@link FormFields#observe}. */
    @Nullable
    protected Object observe(int localFieldId, @Nullable LiveData<?> live) {
        return FormFields.observe(this::updateLiveDataRegistration, localFieldId, live);
    }
}
