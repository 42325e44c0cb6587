// Stand-in for the rate-me dialog library (com.androidsx:rate-me, not served here): counts launches and days since install, and asks the user to rate the app.
package com.androidsx.rateme;

/** Told when the user chooses to rate the app now. */
public interface OnRateListener {
    void onRate();
}
