// Stand-in for the efab expandable FAB menu (com.nambimobile.widgets:efab, not served here): the main button opens and closes the options.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The main button: each click opens or closes the enclosing ExpandableFabLayout, then runs the click listener. */
public class ExpandableFab extends FloatingActionButton {
    public ExpandableFab(Context context) {
        super(context);
    }

    public ExpandableFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ExpandableFabLayout) {
                ExpandableFabLayout layout = (ExpandableFabLayout) parent;
                if (layout.isOpen()) {
                    layout.close();
                } else {
                    layout.open();
                }
                break;
            }
        }
        return super.performClick();
    }
}
