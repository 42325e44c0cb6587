/*
 * Shows GodModel items as image-only rows loaded through Glide and forwards a tap on the image to
 * OnMantraClickListener with its position and model. The list may be null until setGods supplies
 * one, and getItemCount counts null as empty; unlike GodGridAdapter, no name text is bound.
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
import com.bravalia.qualetec.databinding.MantraListItemBinding;
import com.panchang.malayalamcalender.R;
import com.lanmevo.mantra.data.entity.GodModel;

import java.util.List;

public class MantraListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /* ================= DEPENDENCIES ================= */

    private final Activity activity;
    private final OnMantraClickListener listener;

    /* ================= DATA ================= */

    private List<GodModel> gods;

    /* ================= CALLBACK ================= */

    public interface OnMantraClickListener {
        /**
         * Receives the adapter position and the bound model of the tapped image.
         */
        void onGodClick(int position, GodModel model);
    }

    /* ================= CONSTRUCTOR ================= */

    public MantraListAdapter(
            List<GodModel> gods,
            Activity activity,
            OnMantraClickListener listener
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
        // Replaces the list reference outright and rebinds every visible row; no difference is
        // computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        MantraListItemBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.mantra_list_item,
                        parent,
                        false
                );

        return new MantraViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position
    ) {
        // The only holder type created here is MantraViewHolder, so the cast below is reached for
        // every holder of this adapter.
        if (holder instanceof MantraViewHolder) {

            // Radius in pixels from the dimension resource, used for the rounded-corner transform.
            int radius = holder.itemView.getResources()
                    .getDimensionPixelSize(R.dimen.category_image_radius);

            MantraViewHolder viewHolder = (MantraViewHolder) holder;
            GodModel model = gods.get(position);

            // The request follows the activity's lifecycle, shows the placeholder until the image
            // arrives, and is cleared when the image view detaches from the window.
            Glide.with(activity)
                    .load(model.getImage_url())
                    .placeholder(R.drawable.ic_baseline_play_circle_outline_24)
                    .transform(new RoundedCorners(radius))
                    .into(viewHolder.binding.ivGod).clearOnDetach();

            // Only the image is clickable; position and model are those at bind time and are
            // replaced when the row is bound again.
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

    static class MantraViewHolder extends RecyclerView.ViewHolder {

        MantraListItemBinding binding;

        MantraViewHolder(MantraListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
