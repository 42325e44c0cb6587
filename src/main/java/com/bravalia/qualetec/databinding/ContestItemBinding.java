/*
 * Exposes the views of a contest card (three buttons, an image and seven text views inside a
 * CardView) and holds the ContestBeen shown in it. The constructor only stores the views.
 * setContest is left to a concrete subclass, and contest is protected so that subclass can keep
 * the value.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.app.contest.ContestBeen;

public abstract class ContestItemBinding extends ViewDataBinding {
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final Button buttonThird;
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;

    /**
     * Null until a subclass assigns it; nothing in this class reads it.
     */
    protected ContestBeen contest;


    protected ContestItemBinding(Object bindingComponent, View root, int localFieldCount
            , Button buttonFirst, Button buttonSecond, Button buttonThird, CardView cardView
            , ImageView imageView, TextView textView1, TextView textView2, TextView textView3, TextView textView4
            , TextView textView5, TextView textView6, TextView textView7) {
        super(bindingComponent, root, localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    /**
     * Abstract, so binding the contest data to the views is defined by the concrete layout
     * binding, not here.
     */
    public abstract void setContest(ContestBeen Contest);

}
