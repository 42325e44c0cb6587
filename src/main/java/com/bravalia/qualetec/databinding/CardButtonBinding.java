/*
 * Abstract binding for a card-based layout that passes only the binding component, root and local
 * field count to ViewDataBinding; none of the thirteen views it receives are stored, so they
 * cannot be reached through this type.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardButtonBinding extends ViewDataBinding {

    protected CardButtonBinding(Object bindingComponent, View root, int localFieldCount, Button actionKundali, CardView cardviewKundali, ImageView imgkundali, ImageView imgpanchang, ImageView imgvk, CardView konaPanchangCardView, LinearLayout kundaliDesc, LinearLayout panchangDesc, TextView panchangaBirthTime, TextView panchangaDate, TextView txtKundali, TextView txtKundaliDesc, ImageView imgIcon) {
        super(bindingComponent, root, localFieldCount);
    }
}
