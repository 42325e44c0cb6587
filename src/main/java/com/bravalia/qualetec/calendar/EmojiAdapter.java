/*
 * Lists emoji drawables by resource id and reports a tapped emoji's position to an
 * EmojiClickListener. context is taken from the parent in onCreateViewHolder, before any bind uses
 * it.
 */
package com.bravalia.qualetec.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

import java.util.ArrayList;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiViewHolder> {
    ArrayList<Integer> emojiIds=new ArrayList<>();
    Context context;
    EmojiClickListener listener;
    public EmojiAdapter(ArrayList<Integer> emojiIds,EmojiClickListener listener){
        this.emojiIds=emojiIds;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return emojiIds.size();
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, final int position) {
        holder.emojiView.setImageDrawable(ContextCompat.getDrawable(context,emojiIds.get(position)));
        holder.emojiView.setOnClickListener(view -> onEmojiClicked(position,view));

    }

    private void onEmojiClicked(int pos, View view){
        listener.onEmojiSelected(pos);
    }
    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context=viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_emoji_layout, viewGroup, false);
        return new EmojiViewHolder(view);
    }
    /**
     * Gets the index of the tapped emoji in the list given to the adapter.
     */
    interface EmojiClickListener{
        public void onEmojiSelected(int pos);
    }
}
