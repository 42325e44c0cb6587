/*
 * Exposes the four text views of one muhurat day and keeps the ShubMuhuruthBean shown in them. A
 * subclass finds the views and implements setBean, which must put the bean in mBean for getBean to
 * return it.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.shubmuhurath.ShubMuhuruthBean;

/**
 * Binding of shub_item_layout: one auspicious day with its muhurat time, nakshatra and tithi.
 */
public abstract class ShubItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView muhuratText;
    @NonNull
    public final TextView nakshatraText;
    @NonNull
    public final TextView tithiText;

    /**
     * Null until setBean runs; getBean returns it unchanged.
     */
    protected ShubMuhuruthBean mBean;

    protected ShubItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView dateText, TextView muhuratText, TextView nakshatraText, TextView tithiText) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.muhuratText = muhuratText;
        this.nakshatraText = nakshatraText;
        this.tithiText = tithiText;
    }

    public abstract void setBean(@Nullable ShubMuhuruthBean bean);

    @Nullable
    public ShubMuhuruthBean getBean() {
        return mBean;
    }
}
