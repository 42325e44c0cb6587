/*
 * Holds the ivEmoji view, which the layout must provide as an AppCompatImageView because the
 * constructor casts it.
 */
package com.bravalia.qualetec.calendar;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

class EmojiViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView emojiView;
    public EmojiViewHolder(View itemView) {
        super(itemView);
        emojiView=(AppCompatImageView)itemView.findViewById(R.id.ivEmoji);
    }
}
