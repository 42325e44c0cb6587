package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the app mapper builds for weather_hour_item; it has no variables of its own.
 */
public class WeatherHourItemBinding2 extends WeatherHourItemBinding {

    public WeatherHourItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
