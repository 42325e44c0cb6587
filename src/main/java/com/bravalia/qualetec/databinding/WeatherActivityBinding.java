/*
 * Holds the views of a weather screen: the current-condition texts, previous and next buttons, an
 * hourly list, and the content, progress and error views. It also keeps the screen's click
 * listener. setClickListener is left to subclasses, and the constructor only stores the views it
 * is given.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Binding of activity_weather: the current weather of the stored place and one day's hours.
 */
public abstract class WeatherActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView conditionText;
    @NonNull
    public final TextView temperatureText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView prevButton;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final RecyclerView hourList;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View progressView;
    @NonNull
    public final TextView errorView;

    /**
     * Null until assigned; protected so a subclass that implements setClickListener can keep it
     * here.
     */
    protected OnViewClickListener mClickListener;

    /**
     * Views are assigned by position, so a subclass that passed them in another order would attach
     * the wrong view to a field of the same type.
     */
    protected WeatherActivityBinding(Object bindingComponent, View root, int localFieldCount, TextView conditionText,
                                     TextView temperatureText, TextView locationText, TextView dateText,
                                     ImageView prevButton, ImageView nextButton, RecyclerView hourList,
                                     LinearLayout contentLayout, View progressView, TextView errorView) {
        super(bindingComponent, root, localFieldCount);
        this.conditionText = conditionText;
        this.temperatureText = temperatureText;
        this.locationText = locationText;
        this.dateText = dateText;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.hourList = hourList;
        this.contentLayout = contentLayout;
        this.progressView = progressView;
        this.errorView = errorView;
    }

    public abstract void setClickListener(@Nullable OnViewClickListener clickListener);
}
