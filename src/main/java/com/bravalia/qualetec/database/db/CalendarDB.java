package com.bravalia.qualetec.database.db;

import androidx.room.RoomDatabase;

import com.bravalia.qualetec.database.dao.CheckListDao;
import com.bravalia.qualetec.database.dao.CheckListItemDao;
import com.bravalia.qualetec.database.dao.EventDao;
import com.bravalia.qualetec.database.dao.EventRefDao;
import com.bravalia.qualetec.database.dao.FastingDao;
import com.bravalia.qualetec.database.dao.HolidayDao;
import com.bravalia.qualetec.database.dao.HolidayDao2;
import com.bravalia.qualetec.database.dao.NotesDao;
import com.bravalia.qualetec.database.dao.NotesRangeDao;
import com.bravalia.qualetec.database.dao.RecordDao;

/**
 * The app's Room database (schema version 2): the user's notes, holidays, checklists and events,
 * the month caches of panchang, holidays and fasting days, and events imported from the device
 * calendar. CalendarDB_Impl holds the schema and builds the DAOs.
 */
public abstract class CalendarDB extends RoomDatabase {

    public abstract CheckListDao checkListDao();

    public abstract CheckListItemDao checkListItemDao();

    public abstract EventDao eventDao();

    public abstract EventRefDao eventRefDao();

    public abstract FastingDao fastingDao();

    public abstract RecordDao recordDao();

    public abstract HolidayDao2 holidayDao2();

    public abstract HolidayDao holidayDao();

    public abstract NotesDao notesDao();

    public abstract NotesRangeDao notesRangeDao();
}
