/*
 * Callback through which ad code asks for a banner on a named network.
 */
package com.bravalia.qualetec.ads;

import android.widget.LinearLayout;

public interface BannerLoader {


    void showBanner(LinearLayout linearLayout, String network);

}
