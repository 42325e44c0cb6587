package com.bravalia.qualetec.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.core.util.Supplier;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The planner forms' fields both ways. Shown: the binding observes the view model's LiveData. Typed or toggled: the
 * value goes into the owner's (read at change time) MutableLiveData when it differs from what that holds; with no
 * owner or no field, nothing is written.
 */
final class FormFields {

    /** A binding's updateLiveDataRegistration. */
    interface Registration {
        boolean update(int localFieldId, @Nullable LiveData<?> live);
    }

    private FormFields() {
    }

    /** Registers live (none: null) as the binding's local field localFieldId, so that its changes rebind, and returns its value. */
    @Nullable
    static Object observe(Registration registration, int localFieldId, @Nullable LiveData<?> live) {
        registration.update(localFieldId, live);
        return live == null ? null : live.getValue();
    }

    /** The field follows what the user types into input. */
    static <T> void follow(TextView input, Supplier<T> owner, Function<T, MutableLiveData<String>> field) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                set(owner, field, s.toString());
            }
        });
    }

    /** The field follows the toggle's checked state. */
    static <T> void follow(CompoundButton toggle, Supplier<T> owner, Function<T, MutableLiveData<Boolean>> field) {
        toggle.setOnCheckedChangeListener((button, isChecked) -> set(owner, field, isChecked));
    }

    private static <T, V> void set(Supplier<T> owner, Function<T, MutableLiveData<V>> field, V value) {
        T o = owner.get();
        MutableLiveData<V> live = o == null ? null : field.apply(o);
        if (live != null && !value.equals(live.getValue())) {
            live.setValue(value);
        }
    }
}
