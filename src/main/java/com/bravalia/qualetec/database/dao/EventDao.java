/*
 * Declares event reads (all events as LiveData, one event by id, the events on a given date) and
 * deletion by id, on top of BaseDao's writes.
 */
package com.bravalia.qualetec.database.dao;

import androidx.lifecycle.LiveData;

import com.bravalia.qualetec.database.entities.EntityEvent;

import java.util.Date;
import java.util.List;

public interface EventDao extends BaseDao<EntityEvent> {
    LiveData<List<EntityEvent>> getAllEvents();

    EntityEvent getEventById(String eventId);

    List<EntityEvent> getEventsByDate(Date selectedDate);

    void deleteById(String eventId);
}
