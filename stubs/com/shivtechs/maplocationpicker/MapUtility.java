// Stand-in for the map location picker library (com.shivtechs.maplocationpicker, not served here): holds the maps API key the app sets.
package com.shivtechs.maplocationpicker;

public class MapUtility {
    /** The maps API key the picker's requests would carry. */
    public static String apiKey;
}
