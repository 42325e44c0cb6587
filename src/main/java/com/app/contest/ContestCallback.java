/*
 * Receives the loaded contest list, or a failure without its cause.
 */
package com.app.contest;

import java.util.List;

public interface ContestCallback {
    void onContestsLoaded(List<ContestBeen> contestBeen);

    void onFailure();
}
