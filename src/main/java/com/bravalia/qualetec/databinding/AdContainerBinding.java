package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The banner ad strip: the frame the banner goes into and the strip that holds it.
 */
public abstract class AdContainerBinding extends ViewDataBinding {
    public final FrameLayout adFrame;
    public final LinearLayout adLayout;

    protected AdContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adFrame, LinearLayout adLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adFrame = adFrame;
        this.adLayout = adLayout;
    }
}
