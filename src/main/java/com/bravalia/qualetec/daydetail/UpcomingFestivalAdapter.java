/*
 * Lists UpcomingFestival items, each showing its name and its start date. The date is formatted
 * with a fixed pattern and prefixed by a string resource taken from the Context passed in. A tap
 * reports the festival's _id to OnFestivalClickListener.
 */
package com.bravalia.qualetec.daydetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.databinding.FestivalUpcomingFestivalLayoutBinding;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.UpcomingFestival;
import com.panchang.malayalamcalender.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UpcomingFestivalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UpcomingFestival> festivals;
    OnFestivalClickListener listener;
    /**
     * Used only to resolve the festival_date string while binding, so it must stay valid as long
     * as the adapter is in use.
     */
    Context context;

    UpcomingFestivalAdapter(List<UpcomingFestival> festivals, OnFestivalClickListener listener,
                            Context context) {
        this.festivals = festivals;
        this.listener = listener;
        this.context = context;
    }

    private String formatDate(Date date) {
        // A new formatter is built on every call. The pattern gives the full weekday name, a
        // two-digit day, the full month name and a four-digit year, with the names in the device's
        // default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");
        // date must not be null, because format rejects a null Date.
        return simpleDateFormat.format(date);
    }

    private void onFestivalClicked(UpcomingFestival upcomingFestival, View view) {

        listener.onFestivalSelected(upcomingFestival._id);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items.
        return festivals != null ? festivals.size() : 0;
    }

    public void setFestivals(List<UpcomingFestival> location) {
        // The reference is replaced without notifying the adapter; callers trigger the refresh
        // themselves.
        festivals = location;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UpcomingFestival festival = festivals.get(position);
        UpcomingViewHolder viewHolder = (UpcomingViewHolder) holder;
        viewHolder.binding.title.setText(festival.name);
        String data = formatDate(festival.startDate);
        // The resource text and the formatted date are joined with nothing in between, so any
        // space or colon has to come from the resource.
        viewHolder.binding.date.setText(context.getString(R.string.festival_date) + data);

        // Rebinding the listener each time keeps a recycled row tied to the festival it now shows.
        holder.itemView.setOnClickListener(view -> onFestivalClicked(festival, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        FestivalUpcomingFestivalLayoutBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.festival_upcomingfestival_layout, parent, false);
        return new UpcomingViewHolder(viewBinding);
    }

    public interface OnFestivalClickListener {
        void onFestivalSelected(String festivalId);
    }

    static class UpcomingViewHolder extends RecyclerView.ViewHolder {
        FestivalUpcomingFestivalLayoutBinding binding;

        public UpcomingViewHolder(FestivalUpcomingFestivalLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
