/*
 * Holds the holiday form's views in final fields, set once by the constructor. It also holds a
 * view model and click listener that this class never writes; the abstract setters leave storing
 * them to the concrete class, and the getters return the fields as they stand, null until written.
 * Both inflate methods inflate the layout unattached, add it to root by hand when asked, and
 * always wrap it in an ActivityCreateHolidayBinding2 built with the default binding component.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.viewmodel.holiday.HolidayViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.panchang.malayalamcalender.R;

/**
 * The holiday form: title, description, date, and the reminder switch with its date and time.
 */
public abstract class ActivityCreateHolidayBinding extends LiveFormBinding {
    @NonNull
    public final LayoutToolbarBinding includeToolbar;
    @NonNull
    public final TextInputLayout titleLayout;
    @NonNull
    public final TextInputEditText etTitle;
    @NonNull
    public final TextInputLayout descriptionLayout;
    @NonNull
    public final TextInputEditText etDescription;
    @NonNull
    public final TextView holidayDateText;
    @NonNull
    public final SwitchCompat reminderSwitch;
    @NonNull
    public final TextInputLayout reminderDateLayout;
    @NonNull
    public final TextInputEditText etReminderDate;
    @NonNull
    public final TextInputLayout reminderTimeLayout;
    @NonNull
    public final TextInputEditText etReminderTime;
    @NonNull
    public final Button btCancle;
    @NonNull
    public final Button btSave;
    /**
     * Protected so the concrete binding can store and read it; getViewModel returns it as is.
     */
    @Nullable
    protected HolidayViewModel mViewModel;
    @Nullable
    protected OnViewClickListener mListener;

    /**
     * localFieldCount comes from the concrete class and is passed on unchanged to LiveFormBinding.
     */
    protected ActivityCreateHolidayBinding(Object bindingComponent, View root, int localFieldCount, LayoutToolbarBinding includeToolbar, TextInputLayout titleLayout, TextInputEditText etTitle, TextInputLayout descriptionLayout, TextInputEditText etDescription, TextView holidayDateText, SwitchCompat reminderSwitch, TextInputLayout reminderDateLayout, TextInputEditText etReminderDate, TextInputLayout reminderTimeLayout, TextInputEditText etReminderTime, Button btCancle, Button btSave) {
        super(bindingComponent, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        this.titleLayout = titleLayout;
        this.etTitle = etTitle;
        this.descriptionLayout = descriptionLayout;
        this.etDescription = etDescription;
        this.holidayDateText = holidayDateText;
        this.reminderSwitch = reminderSwitch;
        this.reminderDateLayout = reminderDateLayout;
        this.etReminderDate = etReminderDate;
        this.reminderTimeLayout = reminderTimeLayout;
        this.etReminderTime = etReminderTime;
        this.btCancle = btCancle;
        this.btSave = btSave;
    }

    public abstract void setViewModel(@Nullable HolidayViewModel viewModel);

    @Nullable
    public HolidayViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable OnViewClickListener listener);

    @Nullable
    public OnViewClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityCreateHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params here. Attaching is done below,
        // and only when root exists.
        View view = inflater.inflate(R.layout.activity_create_holiday, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // When asked, the view is already in root before the binding is built over it.
        return new ActivityCreateHolidayBinding2(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ActivityCreateHolidayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout_ attributes produce no LayoutParams, and the view
        // is not attached.
        return inflate(inflater, null, false);
    }
}
