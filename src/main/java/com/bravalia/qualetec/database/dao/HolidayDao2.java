package com.bravalia.qualetec.database.dao;

import androidx.lifecycle.LiveData;

import com.bravalia.qualetec.database.entities.EntityHoliday;

import java.util.Date;
import java.util.List;

/**
 * Interface for database access on the user's own holidays (the `Holiday` table).
 */
public interface HolidayDao2 extends BaseDao<EntityHoliday> {

    LiveData<List<EntityHoliday>> getAllHolidays();

    /**
     * Holidays with a reminder at or after the given date.
     */
    List<EntityHoliday> getByDate(Date date);

    void deleteById(String id);
}
