package com.bravalia.qualetec.binding.callback;

import android.view.View;

/**
 * Click listener of a binding: forwards the click to the binding with the id it was made with,
 * so one binding can tell its clickable views apart.
 */
public final class OnItemClickListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final int id;

    public OnItemClickListener(ClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(id, view);
    }

    public interface ClickCallback {
        void onItemClick(int id, View view);
    }
}
