package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.panchang.malayalamcalender.R;

/**
 * fragment_shub_muhuruth: views are found by id; the header and tabs are the included layouts with
 * their own bindings. The arrows, tabs, close and share send their clicks to the click listener.
 */
public class FragmentShubMuhurthBinding extends ShubMuhuruthFragmentBinding {

    private static final int[] CLICKABLE = {R.id.iv_prev, R.id.iv_next, R.id.iv_hom3, R.id.iv_vehicle,
            R.id.iv_marraige, R.id.iv_property, R.id.iv_close, R.id.iv_share};

    public FragmentShubMuhurthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                new MuhuratHeaderBinding(bindingComponent, root.findViewById(R.id.header)),
                new MuhuratTabsBinding(bindingComponent, root.findViewById(R.id.tabs)),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.no_data_view));
        init(root, CLICKABLE, header, tabs);
    }
}
