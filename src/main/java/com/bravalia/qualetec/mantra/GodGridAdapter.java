/*
 * Shows GodModel items as grid cells with a name and an image loaded through Glide, and forwards a
 * tap on the image to OnGodGridClickListener with its position and model. The list may start as
 * null and be supplied later through setGods, which redraws every cell; getItemCount treats null
 * as empty, so the grid can be attached before any data arrives.
 */
package com.bravalia.qualetec.mantra;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bravalia.qualetec.databinding.GodListGridItemBinding;
import com.panchang.malayalamcalender.R;
import com.lanmevo.mantra.data.entity.GodModel;

import java.util.List;

public class GodGridAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /* ================= DEPENDENCIES ================= */

    private final Activity activity;
    /**
     * Receives clicks from the image view only; taps elsewhere in the cell are not forwarded.
     */
    private final OnGodGridClickListener listener;

    /* ================= DATA ================= */

    private List<GodModel> gods;

    /* ================= CALLBACK ================= */

    public interface OnGodGridClickListener {
        void onGodClick(int position, GodModel model);
    }

    /* ================= CONSTRUCTOR ================= */

    public GodGridAdapter(
            List<GodModel> gods,
            Activity activity,
            OnGodGridClickListener listener
    ) {
        this.gods = gods;
        this.activity = activity;
        this.listener = listener;
    }

    /* ================= ADAPTER ================= */

    @Override
    public int getItemCount() {
        return gods == null ? 0 : gods.size();
    }

    public void setGods(List<GodModel> gods) {
        this.gods = gods;
        // Rebinds every visible cell, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        GodListGridItemBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.god_list_grid_item,
                        parent,
                        false
                );

        return new GodGridViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position
    ) {
        // onCreateViewHolder only ever creates GodGridViewHolder, so this check passes for every
        // holder made by this adapter.
        if (holder instanceof GodGridViewHolder) {

            // Corner radius in pixels, read from the dimension resource and applied to the image
            // through RoundedCorners.
            int radius = holder.itemView.getResources()
                    .getDimensionPixelSize(R.dimen.category_image_radius);

            GodGridViewHolder viewHolder = (GodGridViewHolder) holder;
            GodModel model = gods.get(position);

            viewHolder.binding.tvGodName.setText(model.getGodName());

            // Glide bound to the activity follows its lifecycle; the placeholder shows until the
            // image loads, and clearOnDetach clears the request when the image view is detached
            // from the window.
            Glide.with(activity)
                    .load(model.getImage_url())
                    .placeholder(R.drawable.ic_baseline_play_circle_outline_24)
                    .transform(new RoundedCorners(radius))
                    .into(viewHolder.binding.ivGod).clearOnDetach();

            // Position and model are fixed when bound; a cell rebound to another position gets a
            // new listener with the new values.
            viewHolder.binding.ivGod.setOnClickListener(v ->
                    onItemClick(position, model, v)
            );
        }
    }

    /* ================= CLICK ================= */

    private void onItemClick(int position, GodModel model, View view) {
        listener.onGodClick(position, model);
    }

    /* ================= VIEW HOLDER ================= */

    static class GodGridViewHolder extends RecyclerView.ViewHolder {

        GodListGridItemBinding binding;

        GodGridViewHolder(GodListGridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
