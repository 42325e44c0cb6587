/*
 * Declares the card's views and three variables (current chogadiya, next chogadiya and a click
 * listener) and leaves their setters to a subclass. setVariable is the generic entry: it maps
 * variable id 17 to the listener, 53 to dayInfo and 98 to monthState, casting the value to match.
 * It returns false for any other id, so the caller knows the id was not handled.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.chogadiya.ChogadiyaItem;

/**
 * Base of the dashboard's chogadiya card: the current (dayInfo) and the next (monthState)
 * chogadiya, and a click that opens the chogadiya page.
 */
public abstract class ChogadiyaLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardChogadiya;
    @NonNull
    public final LinearLayout lyChogadiya;
    @NonNull
    public final TextView tvCurrentChogadiya;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvNextChogadiya;
    @NonNull
    public final TextView tvNextTime;

    @Nullable
    protected ChogadiyaItem mDayInfo;
    @Nullable
    protected ChogadiyaItem mMonthState;
    /**
     * Click handler set through setViewModel; the subclass hands it to lyChogadiya as its click
     * listener.
     */
    @Nullable
    protected OnViewClickListener mViewModel;

    protected ChogadiyaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardChogadiya, LinearLayout lyChogadiya, TextView tvCurrentChogadiya, TextView tvCurrentTime,
            TextView tvNextChogadiya, TextView tvNextTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardChogadiya = cardChogadiya;
        this.lyChogadiya = lyChogadiya;
        this.tvCurrentChogadiya = tvCurrentChogadiya;
        this.tvCurrentTime = tvCurrentTime;
        this.tvNextChogadiya = tvNextChogadiya;
        this.tvNextTime = tvNextTime;
    }

    public abstract void setDayInfo(@Nullable ChogadiyaItem dayInfo);

    public abstract void setMonthState(@Nullable ChogadiyaItem monthState);

    public abstract void setViewModel(@Nullable OnViewClickListener viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones the subclass passes to notifyPropertyChanged in each setter, so
        // setVariable(53, item) ends in setDayInfo and a change notice for 53. A value of the
        // wrong type throws ClassCastException.
        switch (variableId) {
            case 17:
                setViewModel((OnViewClickListener) variable);
                return true;
            case 53:
                setDayInfo((ChogadiyaItem) variable);
                return true;
            case 98:
                setMonthState((ChogadiyaItem) variable);
                return true;
            default:
                return false;
        }
    }
}
