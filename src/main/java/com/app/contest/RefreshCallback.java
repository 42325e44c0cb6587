package com.app.contest;

/**
 * Called once a vote is stored, so the screen reloads its list.
 */
public interface RefreshCallback {
    void onRefresh();
}
