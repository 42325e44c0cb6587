/*
 * Extends BaseDao for calendar-event records with deleting all of them, counting those between two
 * dates, and fetching one by id.
 */
package com.bravalia.qualetec.database.dao;

import com.bravalia.qualetec.database.entities.EntityCalendarEvent;

import java.util.Date;

public interface RecordDao extends BaseDao<EntityCalendarEvent> {

    void deleteAll();

    int countBetween(Date from, Date to);

    EntityCalendarEvent getById(String id);
}
