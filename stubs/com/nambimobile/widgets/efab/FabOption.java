// Stand-in for the efab expandable FAB menu (com.nambimobile.widgets:efab, not served here): the main button opens and closes the options.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** One option of the menu; shown while the enclosing ExpandableFabLayout is open. */
public class FabOption extends FloatingActionButton {
    public FabOption(Context context) {
        super(context);
    }

    public FabOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FabOption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
