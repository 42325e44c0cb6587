/*
 * Declares clear(), which its implementation runs as a DELETE of every yearly_timestamp row.
 */
package com.qualetec.horoscope_lib.database;

public interface YearlyTimestampDao {

    void clear();
}
