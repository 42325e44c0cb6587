/*
 * Receives the widget's RemoteViews once rendering has finished.
 */
package com.bravalia.qualetec.widget_utils;

import android.widget.RemoteViews;

public interface RemoteViewsConsumer {
    void apply(RemoteViews views);
}
