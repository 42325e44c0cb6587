/*
 * Declares clear(), which its implementation runs as a DELETE of every horoscope row.
 */
package com.qualetec.horoscope_lib.database;

public interface HoroscopeDao {

    void clear();
}
