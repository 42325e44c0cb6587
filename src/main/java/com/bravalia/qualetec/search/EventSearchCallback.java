/*
 * Callback receiving either the list of events found or the error that stopped the search.
 */
package com.bravalia.qualetec.search;

import com.bravalia.qualetec.search.data.Events;

import java.util.ArrayList;

public interface EventSearchCallback {
    void onEventsFound(ArrayList<Events> eventsResponse);

    void onError(Throwable t);
}
