package com.d.prefs;

/** Build-wide switches: the social features (events, profiles) are part of this app. */
public class Defaults {

    /** Social events are on: home shows their tab and the explore item opens them. */
    public static boolean defaultFlag = true;
    /** Sign-in offers the social-event profile steps. */
    public static boolean ACTIVATE_SOCIAL_EVENT = true;
}
