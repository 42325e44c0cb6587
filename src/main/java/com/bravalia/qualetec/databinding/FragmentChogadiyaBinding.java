/*
 * Base binding for the chogadiya screen: it holds the date texts, the four icons, the two nested
 * bindings for the lists and tabs, and the click handler, with the views supplied by a subclass's
 * constructor. FragmentChogadiyaBinding2 is a subclass that finds these views by id and routes
 * their clicks to the handler.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Binding of fragment_chogadiya: the date bar, the day/night tabs and the two lists.
 */
public abstract class FragmentChogadiyaBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView dayNameText;
    @NonNull
    public final TextView dayNumberText;
    @NonNull
    public final ImageView prevButton;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final DualListBinding lists;
    @NonNull
    public final ListingBinding tabs;

    /**
     * Set by setClickHandler in FragmentChogadiyaBinding2, which reads it when its bindings run to
     * build the click listeners.
     */
    protected OnViewClickListener mClickHandler;

    protected FragmentChogadiyaBinding(Object bindingComponent, View root, int localFieldCount, TextView dateText,
                                       TextView dayNameText, TextView dayNumberText, ImageView prevButton,
                                       ImageView nextButton, ImageView infoButton, ImageView closeButton,
                                       DualListBinding lists, ListingBinding tabs) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.dayNameText = dayNameText;
        this.dayNumberText = dayNumberText;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.infoButton = infoButton;
        this.closeButton = closeButton;
        this.lists = lists;
        this.tabs = tabs;
    }

    /**
     * Null is accepted; FragmentChogadiyaBinding2 then removes its views' click listeners.
     */
    public abstract void setClickHandler(@Nullable OnViewClickListener clickHandler);
}
