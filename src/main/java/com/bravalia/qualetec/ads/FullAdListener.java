/*
 * Callback for full-screen ads: ready on a network, or closed.
 */
package com.bravalia.qualetec.ads;

public interface FullAdListener {

    void onFullAdClosed(boolean showNative);

    void onFullAdReady(String network);
}
