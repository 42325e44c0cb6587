/*
 * Base type for a running contest card. It holds the details, info, rules and share buttons that a
 * subclass passes in, and it stores the contest that setContest receives. A subclass decides how
 * that contest reaches the card's texts.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.app.contest.ContestBeen;

/**
 * A running contest card: its texts come from the ContestBeen given to setContest.
 */
public abstract class RunningContestItemBinding extends ViewDataBinding {

    public final Button detailsButton;
    public final Button infoButton;
    public final Button rulesButton;
    public final Button shareButton;

    protected ContestBeen mContest;

    /**
     * The parameter order is details, info, rules, share, and subclasses must pass the views in
     * that order.
     */
    protected RunningContestItemBinding(Object bindingComponent, View root, int localFieldCount, Button detailsButton,
                                        Button infoButton, Button rulesButton, Button shareButton) {
        super(bindingComponent, root, localFieldCount);
        this.detailsButton = detailsButton;
        this.infoButton = infoButton;
        this.rulesButton = rulesButton;
        this.shareButton = shareButton;
    }

    /**
     * Implementations store the contest in mContest and schedule a rebind.
     */
    public abstract void setContest(ContestBeen contest);
}
