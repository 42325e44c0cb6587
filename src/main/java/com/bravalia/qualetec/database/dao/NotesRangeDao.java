/*
 * Declares two queries over a date range between a start and end date: one returns an observable
 * list of calendar day entities, the other a plain count.
 */
package com.bravalia.qualetec.database.dao;

import androidx.lifecycle.LiveData;

import com.bravalia.qualetec.database.entities.CalendarDayEntity;
import com.bravalia.qualetec.database.entities.PanchangEntity;

import java.util.Date;
import java.util.List;

public interface NotesRangeDao extends BaseDao<PanchangEntity> {

    /**
     * The LiveData result delivers updated lists to active observers, so callers need not query
     * again.
     */
    LiveData<List<CalendarDayEntity>> observeNotesBetween(Date startDate, Date endDate);

    /**
     * Returns the result directly rather than through LiveData, so the caller waits for it.
     */
    int countNotesBetween(Date startDate, Date endDate);
}
