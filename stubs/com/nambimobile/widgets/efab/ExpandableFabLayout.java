// Stand-in for the efab expandable FAB menu (com.nambimobile.widgets:efab, not served here): the main button opens and closes the options.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Holds an ExpandableFab and its FabOptions; the options show only while the menu is open. */
public class ExpandableFabLayout extends CoordinatorLayout {
    private boolean open;

    public ExpandableFabLayout(Context context) {
        super(context);
    }

    public ExpandableFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableFabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showOptions(this, false);
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        open = true;
        showOptions(this, true);
    }

    public void close() {
        open = false;
        showOptions(this, false);
    }

    private static void showOptions(ViewGroup group, boolean show) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof FabOption) {
                child.setVisibility(show ? View.VISIBLE : View.GONE);
            } else if (child instanceof ViewGroup) {
                showOptions((ViewGroup) child, show);
            }
        }
    }
}
