/*
 * Shows a list of language choices as rows, each with a title and a rounded, bordered background,
 * and reports a tap to the listener given at construction. RecyclerView calls onCreateViewHolder
 * to inflate a row, onBindViewHolder to fill it from the item at that position and attach a click
 * handler, and getItemCount to size the list from the items list, which the adapter reads but
 * never changes.
 */
package com.bravalia.qualetec.language_selection;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

import java.util.ArrayList;

/**
 * Nothing in this class replaces the items list or notifies RecyclerView of changes, so the shown
 * rows follow whatever the list held at the last bind.
 */
public class LanguageSelectionAdapter
        extends RecyclerView.Adapter<LanguageSelectionAdapter.LanguageViewHolder> {

    /* ================= DATA ================= */

    private final ArrayList<LanguageItem> items;

    /* ================= CALLBACK ================= */

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String code);
    }

    private final OnLanguageSelectedListener listener;

    /* ================= CONSTRUCTOR ================= */

    public LanguageSelectionAdapter(
            ArrayList<LanguageItem> items,
            OnLanguageSelectedListener listener
    ) {
        this.items = items;
        this.listener = listener;
    }

    /* ================= ADAPTER ================= */

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_language_selection, parent, false);

        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {

        LanguageItem item = items.get(position);

        // The row displays the item's translation text, while a click reports the item's name
        // field instead.
        holder.title.setText(item.translation);

        // Rounded, bordered background built in code
        holder.root.setBackground(createItemBackground());

        // The lambda captures position as it was at bind time, so a tap resolves to whatever item
        // sits at that index in items when tapped.
        holder.root.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /* ================= CLICK ================= */

    private void onItemClick(int position, View view) {
        listener.onLanguageSelected(items.get(position).name);
    }

    /* ================= BACKGROUND ================= */

    private Drawable createItemBackground() {
        // A new drawable is built on every bind: corner radius 20 and a 2-wide gray stroke, both
        // in pixels, over a white fill.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(20f);
        drawable.setStroke(2, Color.GRAY);
        drawable.setColor(Color.WHITE);
        return drawable;
    }

    /* ================= VIEW HOLDER ================= */

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ConstraintLayout root;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            root = itemView.findViewById(R.id.clRoot);
        }
    }
}
