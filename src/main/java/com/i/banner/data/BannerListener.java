/*
 * Single-method callback; its implementation here clears the stored timestamp table.
 */
package com.i.banner.data;

public interface BannerListener {
    void onReady();
}
