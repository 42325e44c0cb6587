/*
 * Declares clear(), which its implementation runs as a DELETE of every daily_timestamp row.
 */
package com.qualetec.horoscope_lib.database;

public interface DailyTimestampDao {

    void clear();

}
