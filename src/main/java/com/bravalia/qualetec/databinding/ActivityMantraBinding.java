/*
 * Abstract base that holds the two frame containers of the mantra screen. The concrete subclass
 * finds them and passes them in.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The mantra screen: the song list frame and the player frame.
 */
public abstract class ActivityMantraBinding extends ViewDataBinding {
    /**
     * Both fields are final and set only through the constructor, from whatever views the subclass
     * maps into them.
     */
    public final FrameLayout frameLayout;
    public final FrameLayout frameLayoutMusicController;

    protected ActivityMantraBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, FrameLayout frameLayoutMusicController) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.frameLayoutMusicController = frameLayoutMusicController;
    }
}
