/*
 * Declares a single callback that receives the clicked view.
 */
package com.bravalia.qualetec;

import android.view.View;

public interface OnViewClickListener {
    public void onClick(View v);
}
