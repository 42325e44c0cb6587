/*
 * Declares clear(), which its implementation runs as a DELETE of every monthly_timestamp row.
 */
package com.qualetec.horoscope_lib.database;

public interface MonthlyTimestampDao {

    void clear();
}
