package com.bravalia.qualetec.emoji;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The Room database of calendar-day emojis, built once per process.
 */
public abstract class EmojiDatabase extends RoomDatabase {

    private static volatile EmojiDatabase instance;

    public abstract EmojiDao emojiDao();

    public static EmojiDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EmojiDatabase.class) {
                if (instance == null) {
                    // The emoji is saved and read back right after a tap on the calendar day,
                    // so its small queries run on the calling thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), EmojiDatabase.class, "emoji_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
