package com.bravalia.qualetec.emoji;

import java.util.List;

/**
 * Emojis are kept one per calendar day: saving another one for the same day replaces it.
 */
public interface EmojiDao {

    void insert(EmojiBean emoji);

    /**
     * The emojis of one month; month is 0-based like Calendar.MONTH.
     */
    List<EmojiBean> getEmojis(int month, int year);

    /**
     * Counts one more confirmation of the day's emoji when it is the given one.
     */
    void updateCount(int month, int day, int emojiId, int year);
}
