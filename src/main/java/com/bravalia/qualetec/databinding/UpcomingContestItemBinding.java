/*
 * Exposes a contest card's rules and share buttons and holds the ContestBeen it shows. Subclasses
 * implement setContest to store the contest and refresh the card's texts.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.app.contest.ContestBeen;

/**
 * An upcoming contest card: its texts come from the ContestBeen given to setContest.
 */
public abstract class UpcomingContestItemBinding extends ViewDataBinding {

    public final Button rulesButton;
    public final Button shareButton;

    protected ContestBeen mContest;

    protected UpcomingContestItemBinding(Object bindingComponent, View root, int localFieldCount, Button rulesButton,
                                         Button shareButton) {
        super(bindingComponent, root, localFieldCount);
        this.rulesButton = rulesButton;
        this.shareButton = shareButton;
    }

    public abstract void setContest(ContestBeen contest);
}
