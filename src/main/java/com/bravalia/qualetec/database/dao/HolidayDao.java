/*
 * Adds to BaseDao's writes a count of holidays whose date lies between two given dates.
 */
package com.bravalia.qualetec.database.dao;

import com.bravalia.qualetec.database.entities.HolidayEntity;

import java.util.Date;

public interface HolidayDao extends BaseDao<HolidayEntity> {

    int countBetween(Date from, Date to);

}
