/*
 * Adapts a position-aware callback to Android's click listener. Each instance fixes one position
 * at construction and hands it, with the clicked view, to the callback on every click.
 */
package com.bravalia.qualetec.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    final int position;

    final ClickCallback callback;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
