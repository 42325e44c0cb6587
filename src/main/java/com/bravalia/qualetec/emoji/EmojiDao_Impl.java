/*
 * Implements EmojiDao with Room statements written out by hand: an insert adapter that writes
 * every EmojiBean column, a month query that rebuilds beans from a cursor, and a shared UPDATE
 * that raises a day's count. insert and updateCount each wrap their one statement in a transaction
 * on the given database, while getEmojis reads outside any transaction. All three first check that
 * the caller is not inside a suspending transaction, because they are plain blocking calls.
 */
package com.bravalia.qualetec.emoji;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class EmojiDao_Impl implements EmojiDao {
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused for every insert; its bind method has to follow the
     * column order of its INSERT text.
     */
    private final EntityInsertionAdapter<EmojiBean> insertionAdapter;

    /**
     * Shared statement, so repeated count updates reuse one compiled UPDATE; each acquire must be
     * paired with a release, which updateCount does in its finally block.
     */
    private final SharedSQLiteStatement updateCountStatement;

    public EmojiDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<EmojiBean>(database) {
            @Override
            public String createQuery() {
                // The day is the key, so a new emoji for the same day replaces the old one.
                return "INSERT OR REPLACE INTO `emoji` (`id`,`emoji`,`beanpos`,`month`,`year`,`day`,`count`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EmojiBean value) {
                // Positions 1 to 7 follow the column list of the INSERT text, so reordering one
                // side without the other writes values into the wrong columns. id is written as
                // the bean holds it, because the table's key is day, month and year, not id.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getEmoji());
                statement.bindLong(3, value.getBeanpos());
                statement.bindLong(4, value.getMonth());
                statement.bindLong(5, value.getYear());
                statement.bindLong(6, value.getDay());
                statement.bindLong(7, value.getCount());
            }
        };
        updateCountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Example: with emoji 3 stored for day 5 at count 1, updateCount(m, 5, 3, y) makes
                // count 2, while emojiId 4 matches no row and changes nothing.
                return "UPDATE emoji SET count = count + 1 WHERE month = ? AND day = ? AND emoji = ? AND year = ?";
            }
        };
    }

    @Override
    public void insert(EmojiBean emoji) {
        database.assertNotSuspendingTransaction();
        // The transaction makes the REPLACE commit as one step. If insert throws before
        // setTransactionSuccessful, endTransaction in the finally block rolls it back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(emoji);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<EmojiBean> getEmojis(int month, int year) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM emoji WHERE month = ? AND year = ?", 2);
        statement.bindLong(1, month);
        statement.bindLong(2, year);
        database.assertNotSuspendingTransaction();
        // No transaction and no cancellation signal: the read runs directly on the calling thread,
        // which EmojiDatabase allows even on the main thread.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int emojiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emoji");
            final int beanposIndex = CursorUtil.getColumnIndexOrThrow(cursor, "beanpos");
            final int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            final int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            final int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            // Sized to the row count; a month with no rows yields an empty list, not null.
            final List<EmojiBean> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                EmojiBean item = new EmojiBean(cursor.getInt(idIndex), cursor.getInt(emojiIndex), cursor.getInt(beanposIndex),
                        cursor.getInt(monthIndex), cursor.getInt(yearIndex), cursor.getInt(dayIndex));
                // The constructor takes no count, so it is set here; without this step every bean
                // would report count 0.
                item.setCount(cursor.getInt(countIndex));
                result.add(item);
            }
            return result;
        } finally {
            // Runs even when a column lookup throws, so the cursor is always closed and the pooled
            // query goes back to Room.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void updateCount(int month, int day, int emojiId, int year) {
        database.assertNotSuspendingTransaction();
        // The statement stays acquired until the finally block releases it, so a concurrent caller
        // gets its own statement instead of overwriting these bindings.
        final SupportSQLiteStatement statement = updateCountStatement.acquire();
        statement.bindLong(1, month);
        statement.bindLong(2, day);
        statement.bindLong(3, emojiId);
        statement.bindLong(4, year);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateCountStatement.release(statement);
        }
    }
}
