package com.i.banner;

public class BannerLog {

    /**
     * Callers still build their message strings before they are discarded here.
     */
    static public void log(String tag,String msg){
        // Logging is a no-op.
    }
}
