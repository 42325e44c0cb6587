/*
 * Data holder with one public long timestamp field and no behavior.
 */
package com.qualetec.horoscope_lib.model;

public class HoroscopeRecord {

    public long timestamp;
}
