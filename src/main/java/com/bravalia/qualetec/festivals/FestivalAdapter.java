/*
 * Shows festivals as rows with an image and a name, and reports a tapped row by the festival's
 * _id. The list passed to the constructor is kept by reference, so its owner can refill it and
 * then notify. setFestivals only swaps that reference and does not notify. Each bound row gets a
 * click handler that calls the listener's onItemClick with the _id of the festival bound to it.
 */
package com.bravalia.qualetec.festivals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bumptech.glide.Glide;
import com.bravalia.qualetec.databinding.ImageTextBinding;
import com.bravalia.qualetec.festival_feature.festivallist.data.Festival;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class FestivalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference and may be null. While it is null, getItemCount reports zero rows, so
     * onBindViewHolder is never reached.
     */
    private List<Festival> festivals;
    OnFestivalClickListener listener;

    /**
     * FestivalAdapter constructor.
     */
    FestivalAdapter(List<Festival> festivals, OnFestivalClickListener listener) {
        this.festivals = festivals;
        this.listener = listener;
    }

    /**
     * handling festival click.
     */
    private void onFestivalClicked(Festival festival, View view) {

        // Only the _id goes to the listener. The listener is dereferenced directly, so it must be
        // set in the constructor.
        listener.onItemClick(festival._id);
    }

    /**
     * get items size.
     */
    @Override
    public int getItemCount() {
        if (festivals != null) {
            return festivals.size();
        }
        return 0;
    }

    /**
     * set festivals.
     */
    public void setFestivals(List<Festival> festivals) {
        // No notify call is made here, so the caller must notify after swapping.
        // FestivalFragment.refreshAdapter calls notifyDataSetChanged right after this.
        this.festivals = festivals;
    }

    /**
     * Bind views to the respected position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // pos is within range because RecyclerView only binds positions below getItemCount.
        final Festival festival = festivals.get(pos);

        // The cast holds because onCreateViewHolder creates no other holder type.
        FestivalViewHolder festivalViewHolder = (FestivalViewHolder) holder;
        festivalViewHolder.binding.txt.setText(festival.name);
        // Glide is given the application context, so the load is tied to the application rather
        // than to the fragment showing the list.
        Glide.with(CalendarApplication.getInstance()).load(festival.image).centerCrop()
                .into(festivalViewHolder.binding.lpimg);
        // The handler is set again on every bind. A recycled row therefore reports the festival it
        // now shows, not the one it held before.
        festivalViewHolder.itemView.setOnClickListener(view -> onFestivalClicked(festival, view));

    }

    /**
     * create Viewholder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ImageTextBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.festivals_layout, parent,
                        false);
        return new FestivalViewHolder(binding);
    }

    /**
     * Viewholder class.
     */
    static class FestivalViewHolder extends RecyclerView.ViewHolder {
        ImageTextBinding binding;

        public FestivalViewHolder(ImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * FestivalFragment implements this to open the detail screen for the tapped id.
     */
    public interface OnFestivalClickListener {
        void onItemClick(String dataKey);
    }
}
