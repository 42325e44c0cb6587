package com.bravalia.qualetec.database.dao;

import androidx.lifecycle.LiveData;

import com.bravalia.qualetec.database.entities.EntityNotes;

import java.util.Date;
import java.util.List;

/**
 * Interface for database access on Notes related operations.
 */
public interface NotesDao {

    long insertNote(EntityNotes entity);

    List<Long> insertAll(List<? extends EntityNotes> entities);

    int updateNote(EntityNotes entity);

    void deleteById(String id);

    /**
     * Notes with a reminder at or after the given date.
     */
    List<EntityNotes> getRemindersAfter(Date date);

    EntityNotes getNoteById(String id);

    LiveData<List<EntityNotes>> getAllNotesLive();
}
