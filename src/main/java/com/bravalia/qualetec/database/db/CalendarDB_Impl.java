/*
 * Provides the concrete CalendarDB database: it defines ten tables, creates, drops, validates and
 * empties them, and hands out one lazily built DAO object per accessor. createOpenHelper wires a
 * RoomOpenHelper whose delegate runs createAllTables on a fresh file, dropAllTables on a
 * destructive migration, and onValidateSchema when the stored layout must be checked, for example
 * after migrations. The same ten table names appear in the InvalidationTracker list, the CREATE,
 * DROP and DELETE statements, and the validation blocks, so adding or renaming a table means
 * changing every one of those places. Each accessor caches its DAO in a volatile field, and
 * getRequiredTypeConverters must pair each DAO interface with the same implementation class that
 * its accessor constructs.
 */
package com.bravalia.qualetec.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravalia.qualetec.database.dao.FastingDao;
import com.bravalia.qualetec.database.dao.CheckListDao;
import com.bravalia.qualetec.database.dao.CheckListDaoImpl;
import com.bravalia.qualetec.database.dao.CheckListItemDao;
import com.bravalia.qualetec.database.dao.CheckListItemDaoImpl;
import com.bravalia.qualetec.database.dao.EventDao;
import com.bravalia.qualetec.database.dao.EventDaoImpl;
import com.bravalia.qualetec.database.dao.EventRefDao;
import com.bravalia.qualetec.database.dao.EventRefDaoImpl;
import com.bravalia.qualetec.database.dao.FastingDaoImpl;
import com.bravalia.qualetec.database.dao.GoogleEventDaoImpl;
import com.bravalia.qualetec.database.dao.HolidayDao;
import com.bravalia.qualetec.database.dao.HolidayDao2;
import com.bravalia.qualetec.database.dao.HolidayDaoImpl;
import com.bravalia.qualetec.database.dao.HolidayDaoImpl2;
import com.bravalia.qualetec.database.dao.NotesDao;
import com.bravalia.qualetec.database.dao.NotesDaoImpl;
import com.bravalia.qualetec.database.dao.NotesRangeDao;
import com.bravalia.qualetec.database.dao.PanchangDao;
import com.bravalia.qualetec.database.dao.RecordDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Holds per-instance state: the ten cached DAO objects below, plus the mDatabase and mCallbacks
 * fields inherited from RoomDatabase, which the open-helper delegate reads and writes.
 */
public final class CalendarDB_Impl extends CalendarDB {
    /**
     * Each DAO field starts null and is filled at most once by its accessor. The fields are
     * volatile so a thread that sees a non-null value on the unlocked fast path also sees a fully
     * constructed object.
     */
    private volatile FastingDao _fastingDao;
    private volatile CheckListDao _checkListDao;
    private volatile CheckListItemDao _checkListItemDao;
    private volatile EventDao _eventDao;
    private volatile EventRefDao _eventRefDao;
    private volatile HolidayDao _holidayDao;
    private volatile HolidayDao2 _holidayDao2;
    private volatile NotesDao _notesDao;
    private volatile NotesRangeDao _notesRangeDao;
    private volatile RecordDao _recordDao;

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow (FTS) tables and no views are tracked. The ten names
        // that follow are the tables whose writes notify observers, so a table missing from this
        // list would never trigger observer updates.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Notes", "Holiday", "CheckListItem", "CheckList", "panchang", "HolidayLocal", "fasting", "GoogleEvent", "events", "EventRef");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Builds the SQLite helper with schema version 2. The first hash passed at the end must
        // equal the value createAllTables writes into room_master_table, because RoomOpenHelper
        // compares the stored hash with it when the database opens and rejects the file if they
        // differ.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes each statement a no-op when the table is already present.
                // The rowId tables (Notes, Holiday, CheckListItem, CheckList, GoogleEvent, events,
                // EventRef) use AUTOINCREMENT, so SQLite never reuses a rowId, even after rows are
                // deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Notes` (`date` TEXT, `isReminder` INTEGER, `notesDate` INTEGER, `description` TEXT, `id` TEXT, `reminderTime` INTEGER, `title` TEXT, `reminderDate` INTEGER, `userId` TEXT, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Holiday` (`date` TEXT, `isReminder` INTEGER, `holidayDate` INTEGER, `description` TEXT, `id` TEXT, `reminderTime` INTEGER, `title` TEXT, `reminderDate` INTEGER, `userId` TEXT, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // checkListId is a plain TEXT column with no foreign key. Deleting a CheckList row
                // leaves its items in place unless the caller removes them as well.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CheckListItem` (`date` TEXT, `checkListId` TEXT, `id` TEXT, `title` TEXT, `isChecked` INTEGER, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CheckList` (`date` TEXT, `isReminder` INTEGER, `description` TEXT, `id` TEXT, `checklistDate` INTEGER, `reminderTime` INTEGER, `title` TEXT, `reminderDate` INTEGER, `userId` TEXT, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // displayDate is the only key column. Columns other than localdate and tithilist
                // accept NULL, which matches the notNull flags checked in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `panchang` (`displayDate` INTEGER, `date` TEXT, `displayDay` TEXT, `displayLunarMonth` TEXT, `week` TEXT, `Sunrise` TEXT, `Sunset` TEXT, `Moonrise` TEXT, `Moonset` TEXT, `Moonsign` TEXT, `Sunsign` TEXT, `Tithi` TEXT, `SkippedTithi` TEXT, `Nakshatra` TEXT, `SkippedNakshatra` TEXT, `Paksha` TEXT, `Yoga` TEXT, `FirstKarana` TEXT, `SecondKarana` TEXT, `SkippedKarana` TEXT, `Abhijit` TEXT, `DurMuhurtam` TEXT, `AmritKalam` TEXT, `RahuKalam` TEXT, `GulikaiKalam` TEXT, `Yamaganda` TEXT, `ShakaSamvat` TEXT, `VikramSamvat` TEXT, `GujaratiSamvat` TEXT, `AmantaMonth` TEXT, `PurnimantaMonth` TEXT, `AmritaYoga` TEXT, `VakraYoga` TEXT, `ShunyaYoga` TEXT, `LunarMonth` TEXT, `localdate` TEXT NOT NULL, `tithilist` TEXT NOT NULL, `chandramasa` TEXT, PRIMARY KEY(`displayDate`))");
                // HolidayLocal and fasting are keyed by their date column, so each table holds at
                // most one row per date value. A second insert with an existing date conflicts
                // with the stored row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HolidayLocal` (`date` INTEGER, `title` TEXT, `goverment` INTEGER NOT NULL, `type` INTEGER, `icon` INTEGER, PRIMARY KEY(`date`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `fasting` (`date` INTEGER, `title` TEXT, `icon` INTEGER, PRIMARY KEY(`date`))");
                // The NOT NULL columns here (mDateInInt, isToday, calenderId, eventAllDay,
                // isReminder, isHoliday) must also be marked notNull in the GoogleEvent validation
                // block, or validation fails on a freshly created file.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GoogleEvent` (`displayDate` INTEGER, `date` TEXT, `mDate` INTEGER, `mDateInInt` INTEGER NOT NULL, `isToday` INTEGER NOT NULL, `calenderId` INTEGER NOT NULL, `eventAllDay` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `eventTimeZone` TEXT, `eventLocation` TEXT, `dateStart` INTEGER, `dateEnd` INTEGER, `eventColor` TEXT, `type` TEXT, `eventType` TEXT, `isReminder` INTEGER NOT NULL, `rule` TEXT, `duration` TEXT, `isHoliday` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromDateDB` INTEGER, `toDateDB` INTEGER, `fromTimeDB` INTEGER, `toTimeDB` INTEGER, `reminderDateDB` INTEGER, `reminderTimeDB` INTEGER, `date` TEXT, `color` TEXT, `toDate` TEXT, `description` TEXT, `timeZone` TEXT, `title` TEXT, `userId` TEXT, `fromDate` TEXT, `isAllDay` INTEGER, `isReminder` INTEGER, `file` TEXT, `contactNumber` TEXT, `fromTime` TEXT, `location` TEXT, `id` TEXT, `reminderTime` TEXT, `reminderDate` TEXT, `toTime` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `EventRef` (`displayDate` INTEGER, `id` TEXT, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table stores a single row with id 42. INSERT OR REPLACE overwrites
                // that row, so recreating the tables refreshes the stored identity hash instead of
                // adding a second row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26f0f022e11b6207b64cc863187c6497')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Every table is dropped with IF EXISTS, so a partially built file does not make
                // this fail. None of the tables declares foreign keys, so the drop order does not
                // matter.
                db.execSQL("DROP TABLE IF EXISTS `Notes`");
                db.execSQL("DROP TABLE IF EXISTS `Holiday`");
                db.execSQL("DROP TABLE IF EXISTS `CheckListItem`");
                db.execSQL("DROP TABLE IF EXISTS `CheckList`");
                db.execSQL("DROP TABLE IF EXISTS `panchang`");
                db.execSQL("DROP TABLE IF EXISTS `HolidayLocal`");
                db.execSQL("DROP TABLE IF EXISTS `fasting`");
                db.execSQL("DROP TABLE IF EXISTS `GoogleEvent`");
                db.execSQL("DROP TABLE IF EXISTS `events`");
                db.execSQL("DROP TABLE IF EXISTS `EventRef`");
                // mCallbacks is null when no RoomDatabase.Callback was registered. The loop walks
                // the list by index and tells each callback that all data was discarded, before
                // the tables are recreated.
                if (CalendarDB_Impl.this.mCallbacks != null) {
                    int size = CalendarDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CalendarDB_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // This runs after createAllTables on a brand-new file, so callbacks can already
                // insert seed rows into the tables.
                if (CalendarDB_Impl.this.mCallbacks != null) {
                    int size = CalendarDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CalendarDB_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The database must be stored and the invalidation tracker set up before the user
                // callbacks run. Otherwise writes made inside a callback's onOpen would run before
                // change tracking exists.
                CalendarDB_Impl.this.mDatabase = db;
                CalendarDB_Impl.this.internalInitInvalidationTracker(db);
                if (CalendarDB_Impl.this.mCallbacks != null) {
                    int size = CalendarDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CalendarDB_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            // No extra work is needed once migrations have run. The schema check happens in
            // onValidateSchema.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers before migration steps change tables, so those
                // triggers cannot fire against tables being altered. The tracker was given no
                // shadow tables, so this finds nothing to remove here.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each block builds the expected layout of one table and compares it with what
                // SQLite reports. The map's initial capacity equals the table's column count (10
                // here), which only sizes the map. Column arguments are name, SQL type, notNull,
                // position in the primary key (0 means not part of it), default value, and a
                // marker that the column was described from an entity.
                HashMap hashMap = new HashMap(10);
                hashMap.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap.put("isReminder", new TableInfo.Column("isReminder", "INTEGER", false, 0, null, 1));
                hashMap.put("notesDate", new TableInfo.Column("notesDate", "INTEGER", false, 0, null, 1));
                hashMap.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                hashMap.put("reminderTime", new TableInfo.Column("reminderTime", "INTEGER", false, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap.put("reminderDate", new TableInfo.Column("reminderDate", "INTEGER", false, 0, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                // rowId is the only key column, so its key position is 1. It is notNull because
                // the CREATE statement declares it NOT NULL.
                hashMap.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                // The two empty sets are the expected foreign keys and indices. An index or
                // foreign key added to the live table would therefore make the comparison fail.
                TableInfo infoNotes = new TableInfo("Notes", hashMap, hashSet, hashSet2);
                TableInfo existingNotes = TableInfo.read(db, "Notes");
                // TableInfo.read inspects the live table. A table with, say, an extra column, or
                // with rowId not marked NOT NULL, is not equal, so the method returns at once with
                // an Expected/Found dump and skips the remaining tables. RoomOpenHelper then
                // refuses to open the database.
                if (!infoNotes.equals(existingNotes)) {
                    return new RoomOpenHelper.ValidationResult(false, "Notes(com.bravalia.qualetec.database.entities.EntityNotes).\n Expected:\n" + infoNotes + "\n Found:\n" + existingNotes);
                }
                HashMap hashMap2 = new HashMap(10);
                hashMap2.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap2.put("isReminder", new TableInfo.Column("isReminder", "INTEGER", false, 0, null, 1));
                hashMap2.put("holidayDate", new TableInfo.Column("holidayDate", "INTEGER", false, 0, null, 1));
                hashMap2.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap2.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                hashMap2.put("reminderTime", new TableInfo.Column("reminderTime", "INTEGER", false, 0, null, 1));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap2.put("reminderDate", new TableInfo.Column("reminderDate", "INTEGER", false, 0, null, 1));
                hashMap2.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap2.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo infoHoliday = new TableInfo("Holiday", hashMap2, hashSet3, hashSet4);
                TableInfo existingHoliday = TableInfo.read(db, "Holiday");
                if (!infoHoliday.equals(existingHoliday)) {
                    return new RoomOpenHelper.ValidationResult(false, "Holiday(com.bravalia.qualetec.database.entities.EntityHoliday).\n Expected:\n" + infoHoliday + "\n Found:\n" + existingHoliday);
                }
                // CheckListItem has six columns. Like the other tables, it declares no foreign key
                // to CheckList.
                HashMap hashMap3 = new HashMap(6);
                hashMap3.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap3.put("checkListId", new TableInfo.Column("checkListId", "TEXT", false, 0, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                hashMap3.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap3.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", false, 0, null, 1));
                hashMap3.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo infoCheckListItem = new TableInfo("CheckListItem", hashMap3, hashSet5, hashSet6);
                TableInfo existingCheckListItem = TableInfo.read(db, "CheckListItem");
                if (!infoCheckListItem.equals(existingCheckListItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "CheckListItem(com.bravalia.qualetec.database.entities.EntityCheckListItem).\n Expected:\n" + infoCheckListItem + "\n Found:\n" + existingCheckListItem);
                }
                // CheckList mirrors Notes except that checklistDate takes the place of notesDate,
                // so the capacity is again 10.
                HashMap hashMap4 = new HashMap(10);
                hashMap4.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap4.put("isReminder", new TableInfo.Column("isReminder", "INTEGER", false, 0, null, 1));
                hashMap4.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap4.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                hashMap4.put("checklistDate", new TableInfo.Column("checklistDate", "INTEGER", false, 0, null, 1));
                hashMap4.put("reminderTime", new TableInfo.Column("reminderTime", "INTEGER", false, 0, null, 1));
                hashMap4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap4.put("reminderDate", new TableInfo.Column("reminderDate", "INTEGER", false, 0, null, 1));
                hashMap4.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap4.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo infoCheckList = new TableInfo("CheckList", hashMap4, hashSet7, hashSet8);
                TableInfo existingCheckList = TableInfo.read(db, "CheckList");
                if (!infoCheckList.equals(existingCheckList)) {
                    return new RoomOpenHelper.ValidationResult(false, "CheckList(com.bravalia.qualetec.database.entities.EntityCheckList).\n Expected:\n" + infoCheckList + "\n Found:\n" + existingCheckList);
                }
                // panchang has 38 columns. displayDate sits at key position 1 but is not marked
                // notNull because the CREATE statement does not say NOT NULL. Only localdate and
                // tithilist are notNull.
                HashMap hashMap5 = new HashMap(38);
                hashMap5.put("displayDate", new TableInfo.Column("displayDate", "INTEGER", false, 1, null, 1));
                hashMap5.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap5.put("displayDay", new TableInfo.Column("displayDay", "TEXT", false, 0, null, 1));
                hashMap5.put("displayLunarMonth", new TableInfo.Column("displayLunarMonth", "TEXT", false, 0, null, 1));
                hashMap5.put("week", new TableInfo.Column("week", "TEXT", false, 0, null, 1));
                hashMap5.put("Sunrise", new TableInfo.Column("Sunrise", "TEXT", false, 0, null, 1));
                hashMap5.put("Sunset", new TableInfo.Column("Sunset", "TEXT", false, 0, null, 1));
                hashMap5.put("Moonrise", new TableInfo.Column("Moonrise", "TEXT", false, 0, null, 1));
                hashMap5.put("Moonset", new TableInfo.Column("Moonset", "TEXT", false, 0, null, 1));
                hashMap5.put("Moonsign", new TableInfo.Column("Moonsign", "TEXT", false, 0, null, 1));
                hashMap5.put("Sunsign", new TableInfo.Column("Sunsign", "TEXT", false, 0, null, 1));
                hashMap5.put("Tithi", new TableInfo.Column("Tithi", "TEXT", false, 0, null, 1));
                hashMap5.put("SkippedTithi", new TableInfo.Column("SkippedTithi", "TEXT", false, 0, null, 1));
                hashMap5.put("Nakshatra", new TableInfo.Column("Nakshatra", "TEXT", false, 0, null, 1));
                hashMap5.put("SkippedNakshatra", new TableInfo.Column("SkippedNakshatra", "TEXT", false, 0, null, 1));
                hashMap5.put("Paksha", new TableInfo.Column("Paksha", "TEXT", false, 0, null, 1));
                hashMap5.put("Yoga", new TableInfo.Column("Yoga", "TEXT", false, 0, null, 1));
                hashMap5.put("FirstKarana", new TableInfo.Column("FirstKarana", "TEXT", false, 0, null, 1));
                hashMap5.put("SecondKarana", new TableInfo.Column("SecondKarana", "TEXT", false, 0, null, 1));
                hashMap5.put("SkippedKarana", new TableInfo.Column("SkippedKarana", "TEXT", false, 0, null, 1));
                hashMap5.put("Abhijit", new TableInfo.Column("Abhijit", "TEXT", false, 0, null, 1));
                hashMap5.put("DurMuhurtam", new TableInfo.Column("DurMuhurtam", "TEXT", false, 0, null, 1));
                hashMap5.put("AmritKalam", new TableInfo.Column("AmritKalam", "TEXT", false, 0, null, 1));
                hashMap5.put("RahuKalam", new TableInfo.Column("RahuKalam", "TEXT", false, 0, null, 1));
                hashMap5.put("GulikaiKalam", new TableInfo.Column("GulikaiKalam", "TEXT", false, 0, null, 1));
                hashMap5.put("Yamaganda", new TableInfo.Column("Yamaganda", "TEXT", false, 0, null, 1));
                hashMap5.put("ShakaSamvat", new TableInfo.Column("ShakaSamvat", "TEXT", false, 0, null, 1));
                hashMap5.put("VikramSamvat", new TableInfo.Column("VikramSamvat", "TEXT", false, 0, null, 1));
                hashMap5.put("GujaratiSamvat", new TableInfo.Column("GujaratiSamvat", "TEXT", false, 0, null, 1));
                hashMap5.put("AmantaMonth", new TableInfo.Column("AmantaMonth", "TEXT", false, 0, null, 1));
                hashMap5.put("PurnimantaMonth", new TableInfo.Column("PurnimantaMonth", "TEXT", false, 0, null, 1));
                hashMap5.put("AmritaYoga", new TableInfo.Column("AmritaYoga", "TEXT", false, 0, null, 1));
                hashMap5.put("VakraYoga", new TableInfo.Column("VakraYoga", "TEXT", false, 0, null, 1));
                hashMap5.put("ShunyaYoga", new TableInfo.Column("ShunyaYoga", "TEXT", false, 0, null, 1));
                hashMap5.put("LunarMonth", new TableInfo.Column("LunarMonth", "TEXT", false, 0, null, 1));
                hashMap5.put("localdate", new TableInfo.Column("localdate", "TEXT", true, 0, null, 1));
                hashMap5.put("tithilist", new TableInfo.Column("tithilist", "TEXT", true, 0, null, 1));
                hashMap5.put("chandramasa", new TableInfo.Column("chandramasa", "TEXT", false, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo infoPanchang = new TableInfo("panchang", hashMap5, hashSet9, hashSet10);
                TableInfo existingPanchang = TableInfo.read(db, "panchang");
                if (!infoPanchang.equals(existingPanchang)) {
                    return new RoomOpenHelper.ValidationResult(false, "panchang(com.bravalia.qualetec.database.entities.EntityPanchang).\n Expected:\n" + infoPanchang + "\n Found:\n" + existingPanchang);
                }
                // goverment is the only NOT NULL column in HolidayLocal. The date column is key
                // position 1 without being notNull, matching PRIMARY KEY(`date`) in the CREATE
                // statement.
                HashMap hashMap6 = new HashMap(5);
                hashMap6.put("date", new TableInfo.Column("date", "INTEGER", false, 1, null, 1));
                hashMap6.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap6.put("goverment", new TableInfo.Column("goverment", "INTEGER", true, 0, null, 1));
                hashMap6.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                hashMap6.put("icon", new TableInfo.Column("icon", "INTEGER", false, 0, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo infoHolidayLocal = new TableInfo("HolidayLocal", hashMap6, hashSet11, hashSet12);
                TableInfo existingHolidayLocal = TableInfo.read(db, "HolidayLocal");
                if (!infoHolidayLocal.equals(existingHolidayLocal)) {
                    return new RoomOpenHelper.ValidationResult(false, "HolidayLocal(com.bravalia.qualetec.database.entities.EntityHolidayLocal).\n Expected:\n" + infoHolidayLocal + "\n Found:\n" + existingHolidayLocal);
                }
                // fasting has three columns, with date as its single key column. The CREATE
                // statement uses the same layout.
                HashMap hashMap7 = new HashMap(3);
                hashMap7.put("date", new TableInfo.Column("date", "INTEGER", false, 1, null, 1));
                hashMap7.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap7.put("icon", new TableInfo.Column("icon", "INTEGER", false, 0, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo infoFasting = new TableInfo("fasting", hashMap7, hashSet13, hashSet14);
                TableInfo existingFasting = TableInfo.read(db, "fasting");
                if (!infoFasting.equals(existingFasting)) {
                    return new RoomOpenHelper.ValidationResult(false, "fasting(com.bravalia.qualetec.database.entities.EntityFasting).\n Expected:\n" + infoFasting + "\n Found:\n" + existingFasting);
                }
                // GoogleEvent has 21 columns. Its notNull flags must match exactly the six NOT
                // NULL columns in the CREATE statement, plus rowId.
                HashMap hashMap8 = new HashMap(21);
                hashMap8.put("displayDate", new TableInfo.Column("displayDate", "INTEGER", false, 0, null, 1));
                hashMap8.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap8.put("mDate", new TableInfo.Column("mDate", "INTEGER", false, 0, null, 1));
                hashMap8.put("mDateInInt", new TableInfo.Column("mDateInInt", "INTEGER", true, 0, null, 1));
                hashMap8.put("isToday", new TableInfo.Column("isToday", "INTEGER", true, 0, null, 1));
                hashMap8.put("calenderId", new TableInfo.Column("calenderId", "INTEGER", true, 0, null, 1));
                hashMap8.put("eventAllDay", new TableInfo.Column("eventAllDay", "INTEGER", true, 0, null, 1));
                hashMap8.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap8.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap8.put("eventTimeZone", new TableInfo.Column("eventTimeZone", "TEXT", false, 0, null, 1));
                hashMap8.put("eventLocation", new TableInfo.Column("eventLocation", "TEXT", false, 0, null, 1));
                hashMap8.put("dateStart", new TableInfo.Column("dateStart", "INTEGER", false, 0, null, 1));
                hashMap8.put("dateEnd", new TableInfo.Column("dateEnd", "INTEGER", false, 0, null, 1));
                hashMap8.put("eventColor", new TableInfo.Column("eventColor", "TEXT", false, 0, null, 1));
                hashMap8.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap8.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, 1));
                hashMap8.put("isReminder", new TableInfo.Column("isReminder", "INTEGER", true, 0, null, 1));
                hashMap8.put("rule", new TableInfo.Column("rule", "TEXT", false, 0, null, 1));
                hashMap8.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
                hashMap8.put("isHoliday", new TableInfo.Column("isHoliday", "INTEGER", true, 0, null, 1));
                hashMap8.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                TableInfo infoGoogleEvent = new TableInfo("GoogleEvent", hashMap8, hashSet15, hashSet16);
                TableInfo existingGoogleEvent = TableInfo.read(db, "GoogleEvent");
                if (!infoGoogleEvent.equals(existingGoogleEvent)) {
                    return new RoomOpenHelper.ValidationResult(false, "GoogleEvent(com.bravalia.qualetec.database.entities.EntityGoogleEvent).\n Expected:\n" + infoGoogleEvent + "\n Found:\n" + existingGoogleEvent);
                }
                // events lists rowId first, as its CREATE statement does. Validation compares the
                // columns by name through the map, so the order of entries here does not matter.
                HashMap hashMap9 = new HashMap(25);
                hashMap9.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                hashMap9.put("fromDateDB", new TableInfo.Column("fromDateDB", "INTEGER", false, 0, null, 1));
                hashMap9.put("toDateDB", new TableInfo.Column("toDateDB", "INTEGER", false, 0, null, 1));
                hashMap9.put("fromTimeDB", new TableInfo.Column("fromTimeDB", "INTEGER", false, 0, null, 1));
                hashMap9.put("toTimeDB", new TableInfo.Column("toTimeDB", "INTEGER", false, 0, null, 1));
                hashMap9.put("reminderDateDB", new TableInfo.Column("reminderDateDB", "INTEGER", false, 0, null, 1));
                hashMap9.put("reminderTimeDB", new TableInfo.Column("reminderTimeDB", "INTEGER", false, 0, null, 1));
                hashMap9.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap9.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
                hashMap9.put("toDate", new TableInfo.Column("toDate", "TEXT", false, 0, null, 1));
                hashMap9.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap9.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, 1));
                hashMap9.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap9.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap9.put("fromDate", new TableInfo.Column("fromDate", "TEXT", false, 0, null, 1));
                hashMap9.put("isAllDay", new TableInfo.Column("isAllDay", "INTEGER", false, 0, null, 1));
                hashMap9.put("isReminder", new TableInfo.Column("isReminder", "INTEGER", false, 0, null, 1));
                hashMap9.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, 1));
                hashMap9.put("contactNumber", new TableInfo.Column("contactNumber", "TEXT", false, 0, null, 1));
                hashMap9.put("fromTime", new TableInfo.Column("fromTime", "TEXT", false, 0, null, 1));
                hashMap9.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                hashMap9.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                hashMap9.put("reminderTime", new TableInfo.Column("reminderTime", "TEXT", false, 0, null, 1));
                hashMap9.put("reminderDate", new TableInfo.Column("reminderDate", "TEXT", false, 0, null, 1));
                hashMap9.put("toTime", new TableInfo.Column("toTime", "TEXT", false, 0, null, 1));
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(0);
                TableInfo infoEvents = new TableInfo("events", hashMap9, hashSet17, hashSet18);
                TableInfo existingEvents = TableInfo.read(db, "events");
                if (!infoEvents.equals(existingEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "events(com.bravalia.qualetec.database.entities.EntityEvent).\n Expected:\n" + infoEvents + "\n Found:\n" + existingEvents);
                }
                // EventRef has three columns, with rowId as the only key column.
                HashMap hashMap10 = new HashMap(3);
                hashMap10.put("displayDate", new TableInfo.Column("displayDate", "INTEGER", false, 0, null, 1));
                hashMap10.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                hashMap10.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                HashSet hashSet19 = new HashSet(0);
                HashSet hashSet20 = new HashSet(0);
                TableInfo infoEventRef = new TableInfo("EventRef", hashMap10, hashSet19, hashSet20);
                TableInfo existingEventRef = TableInfo.read(db, "EventRef");
                if (!infoEventRef.equals(existingEventRef)) {
                    return new RoomOpenHelper.ValidationResult(false, "EventRef(com.bravalia.qualetec.database.entities.EntityEventRef).\n Expected:\n" + infoEventRef + "\n Found:\n" + existingEventRef);
                }
                // Reached only when all ten tables matched their expected layout, so the result
                // carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "26f0f022e11b6207b64cc863187c6497", "a711f9c12caf9c938046a417063a13ee")).build());
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, since deleting every row and vacuuming can block
        // for a long time.
        assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // All ten DELETEs run in one transaction, so either every table is emptied or, on
            // failure, none is. DELETE does not reset AUTOINCREMENT counters, so new rows continue
            // numbering after the highest rowId used before.
            super.beginTransaction();
            database.execSQL("DELETE FROM `Notes`");
            database.execSQL("DELETE FROM `Holiday`");
            database.execSQL("DELETE FROM `CheckListItem`");
            database.execSQL("DELETE FROM `CheckList`");
            database.execSQL("DELETE FROM `panchang`");
            database.execSQL("DELETE FROM `HolidayLocal`");
            database.execSQL("DELETE FROM `fasting`");
            database.execSQL("DELETE FROM `GoogleEvent`");
            database.execSQL("DELETE FROM `events`");
            database.execSQL("DELETE FROM `EventRef`");
            // Without this mark, endTransaction in the finally block rolls back every DELETE
            // above.
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even when a DELETE throws. In that case the transaction is
            // rolled back, the checkpoint and VACUUM still run, and the exception then propagates
            // to the caller.
            super.endTransaction();
            // A full checkpoint copies pending write-ahead-log pages into the main file before
            // VACUUM rebuilds it. The returned cursor is closed at once because only the side
            // effect is needed.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses to VACUUM inside a transaction. When this call is nested in an outer
            // transaction, inTransaction is true, the file is not compacted, and the rows are
            // still gone.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation needs, so the
        // database can check that the builder supplied those converters. Each key must use the
        // same implementation class that the matching accessor constructs.
        HashMap hashMap = new HashMap();
        hashMap.put(NotesDao.class, NotesDaoImpl.getRequiredConverters());
        hashMap.put(HolidayDao2.class, HolidayDaoImpl2.getRequiredConverters());
        hashMap.put(CheckListDao.class, CheckListDaoImpl.getRequiredConverters());
        hashMap.put(CheckListItemDao.class, CheckListItemDaoImpl.getRequiredConverters());
        // NotesRangeDao takes its converter list from PanchangDao, because notesRangeDao()
        // constructs a PanchangDao.
        hashMap.put(NotesRangeDao.class, PanchangDao.getRequiredConverters());
        hashMap.put(HolidayDao.class, HolidayDaoImpl.getRequiredConverters());
        hashMap.put(FastingDao.class, FastingDaoImpl.getRequiredConverters());
        // RecordDao takes its converter list from GoogleEventDaoImpl, because recordDao()
        // constructs a GoogleEventDaoImpl.
        hashMap.put(RecordDao.class, GoogleEventDaoImpl.getRequiredConverters());
        hashMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
        hashMap.put(EventRefDao.class, EventRefDaoImpl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Every accessor uses the same double-checked pattern: an unlocked read, then a locked
     * re-check, so at most one DAO object is created per database instance even when several
     * threads call at once.
     */
    @Override // com.bravalia.qualetec.database.db.CalendarDB
    public CheckListDao checkListDao() {
        CheckListDao checkListDao;
        // Fast path: once the field is set, callers get the cached object without taking the lock.
        if (this._checkListDao != null) {
            return this._checkListDao;
        }
        // Locks on the database object itself. Two threads that both saw null serialize here, and
        // the second one finds the field already set by the first.
        synchronized (this) {
            if (this._checkListDao == null) {
                this._checkListDao = new CheckListDaoImpl(this);
            }
            // The value is copied into a local variable while the lock is held and returned after
            // it is released.
            checkListDao = this._checkListDao;
        }
        return checkListDao;
    }

    @Override // com.bravalia.qualetec.database.db.CalendarDB
    public CheckListItemDao checkListItemDao() {
        CheckListItemDao checkListItemDao;
        if (this._checkListItemDao != null) {
            return this._checkListItemDao;
        }
        synchronized (this) {
            if (this._checkListItemDao == null) {
                this._checkListItemDao = new CheckListItemDaoImpl(this);
            }
            checkListItemDao = this._checkListItemDao;
        }
        return checkListItemDao;
    }

    /**
     * Returns the single EventDaoImpl for this database, built on first use with the same locking
     * as checkListDao.
     */
    @Override // com.bravalia.qualetec.database.db.CalendarDB
    public EventDao eventDao() {
        EventDao eventDao;
        if (this._eventDao != null) {
            return this._eventDao;
        }
        synchronized (this) {
            if (this._eventDao == null) {
                this._eventDao = new EventDaoImpl(this);
            }
            eventDao = this._eventDao;
        }
        return eventDao;
    }

    /**
     * Returns the single EventRefDaoImpl for this database, built on first use.
     */
    @Override // com.bravalia.qualetec.database.db.CalendarDB
    public EventRefDao eventRefDao() {
        EventRefDao eventRefDao;
        if (this._eventRefDao != null) {
            return this._eventRefDao;
        }
        synchronized (this) {
            if (this._eventRefDao == null) {
                this._eventRefDao = new EventRefDaoImpl(this);
            }
            eventRefDao = this._eventRefDao;
        }
        return eventRefDao;
    }

    @Override // com.bravalia.qualetec.database.db.CalendarDB
    public FastingDao fastingDao() {
        FastingDao fastingDao;
        if (this._fastingDao != null) {
            return this._fastingDao;
        }
        synchronized (this) {
            if (this._fastingDao == null) {
                // fastingDao() hands out a FastingDaoImpl. getRequiredTypeConverters keys
                // FastingDaoImpl's converters under FastingDao, so both places must keep
                // the same pairing.
                this._fastingDao = new FastingDaoImpl(this);
            }
            fastingDao = this._fastingDao;
        }
        return fastingDao;
    }

    /**
     * RecordDao is backed by a GoogleEventDaoImpl. This pairing must match the RecordDao entry in
     * getRequiredTypeConverters.
     */
    @Override // com.bravalia.qualetec.database.db.CalendarDB
    public RecordDao recordDao() {
        RecordDao recordDao;
        if (this._recordDao != null) {
            return this._recordDao;
        }
        synchronized (this) {
            if (this._recordDao == null) {
                this._recordDao = new GoogleEventDaoImpl(this);
            }
            recordDao = this._recordDao;
        }
        return recordDao;
    }

    /**
     * HolidayDao2 and HolidayDao are separate accessors with separate cached objects,
     * HolidayDaoImpl2 and HolidayDaoImpl, each built once.
     */
    @Override // com.bravalia.qualetec.database.db.CalendarDB
    public HolidayDao2 holidayDao2() {
        HolidayDao2 holidayDao2;
        if (this._holidayDao2 != null) {
            return this._holidayDao2;
        }
        synchronized (this) {
            if (this._holidayDao2 == null) {
                this._holidayDao2 = new HolidayDaoImpl2(this);
            }
            holidayDao2 = this._holidayDao2;
        }
        return holidayDao2;
    }

    @Override // com.bravalia.qualetec.database.db.CalendarDB
    public HolidayDao holidayDao() {
        HolidayDao holidayDao;
        if (this._holidayDao != null) {
            return this._holidayDao;
        }
        synchronized (this) {
            if (this._holidayDao == null) {
                this._holidayDao = new HolidayDaoImpl(this);
            }
            holidayDao = this._holidayDao;
        }
        return holidayDao;
    }

    @Override // com.bravalia.qualetec.database.db.CalendarDB
    public NotesDao notesDao() {
        NotesDao notesDao;
        if (this._notesDao != null) {
            return this._notesDao;
        }
        synchronized (this) {
            if (this._notesDao == null) {
                // notesDao() is backed by NotesDaoImpl, matching the NotesDao entry in
                // getRequiredTypeConverters.
                this._notesDao = new NotesDaoImpl(this);
            }
            notesDao = this._notesDao;
        }
        return notesDao;
    }

    /**
     * NotesRangeDao is served by a PanchangDao built with this database.
     */
    @Override // com.bravalia.qualetec.database.db.CalendarDB
    public NotesRangeDao notesRangeDao() {
        NotesRangeDao notesRangeDao;
        if (this._notesRangeDao != null) {
            return this._notesRangeDao;
        }
        synchronized (this) {
            if (this._notesRangeDao == null) {
                // The same PanchangDao class supplies the NotesRangeDao converter list, so the
                // class constructed here and the class named in getRequiredTypeConverters must
                // change together.
                this._notesRangeDao = new PanchangDao(this);
            }
            notesRangeDao = this._notesRangeDao;
        }
        return notesRangeDao;
    }
}
