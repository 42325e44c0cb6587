/*
 * Callback that receives a loaded list of emojis.
 */
package com.bravalia.qualetec.calendar;

import com.bravalia.qualetec.emoji.EmojiBean;

import java.util.ArrayList;

public interface EmojiCallback {
    void onEmojisLoaded(ArrayList<EmojiBean> emojis);
}
