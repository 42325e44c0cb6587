/*
 * Finds the eight views of one forecast hour by id and exposes them for the adapter to fill. No
 * variable is bound, because setVariable rejects every id. The dirty flags only record whether a
 * pass is pending, and executeBindings clears them without touching any view.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * weather_hour_item: one forecast hour; the adapter fills the views.
 */
public class WeatherHourItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView temperatureText;
    @NonNull
    public final TextView conditionText;
    @NonNull
    public final TextView humidityText;
    @NonNull
    public final TextView windText;
    @NonNull
    public final TextView windDegreeText;

    /**
     * Holds -1 until invalidateAll in the constructor sets it to 1; either nonzero value reports a
     * pending pass.
     */
    private long mDirtyFlags = -1;

    public WeatherHourItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Views are found with findViewById under root rather than through mapBindings, so an id
        // absent from the layout leaves its field null.
        this.itemContainer = root.findViewById(R.id.item_container);
        this.timeText = root.findViewById(R.id.tv_time);
        this.iconImage = root.findViewById(R.id.iv_icon);
        this.temperatureText = root.findViewById(R.id.tv_temperature);
        this.conditionText = root.findViewById(R.id.tv_condition);
        this.humidityText = root.findViewById(R.id.tv_humidity);
        this.windText = root.findViewById(R.id.tv_wind);
        this.windDegreeText = root.findViewById(R.id.tv_wind_degree);
        // Clears the root's plain tag before setRootTag stores the binding on the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
