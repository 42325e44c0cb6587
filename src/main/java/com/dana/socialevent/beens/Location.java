/*
 * Serializable so it can travel inside serialized event objects; type starts as Point unless the
 * answer sets it to something else.
 */
package com.dana.socialevent.beens;

import java.io.Serializable;
import java.util.List;

/**
 * A GeoJSON point; coordinates are [longitude, latitude].
 */
public class Location implements Serializable {

    public String type = "Point";
    public List<Double> coordinates;

    @Override
    public String toString() {
        return "Location{type='" + type + "', coordinates=" + coordinates + '}';
    }
}
