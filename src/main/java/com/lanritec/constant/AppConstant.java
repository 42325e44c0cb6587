/*
 * String constants for an app key, promotion placement names (exit, menu, popup, more games) and a
 * profile parameter; @Keep keeps them through code shrinking.
 */
package com.lanritec.constant;

import androidx.annotation.Keep;

@Keep
public class AppConstant {
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String EXIT_PROMOTION = "EXIT";
    public static final String MENU_PROMOTION = "MENU";
    public static final String MORE_GAMES = "MORE_GAMES";
    public static final String PARAM_PROFILE = "profile";
    public static final String POPUP_PROMOTION = "POPUP";
}
