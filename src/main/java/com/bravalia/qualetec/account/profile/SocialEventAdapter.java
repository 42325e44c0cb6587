/*
 * Lists social events as rows with an image, title, formatted start date and address, and forwards
 * row taps to an OnEventClickListener. The list starts as given, possibly null and then counted as
 * zero rows, and updateEvents replaces it wholesale and redraws every row. onCreateViewHolder
 * stores the parent's context, which onBindViewHolder then uses for image loading.
 */
package com.bravalia.qualetec.account.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.ItemSocialEventBinding;
import com.panchang.malayalamcalender.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SocialEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnEventClickListener listener;
    private List<SocialEventResponeBeen> items;
    private Context context;

    public SocialEventAdapter(List<SocialEventResponeBeen> items, OnEventClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    private void onItemClicked(SocialEventResponeBeen item, View view) {
        listener.onEventClick(item);
    }

    @Override
    public int getItemCount() {
        // A null list, as ProfileViewActivity passes at setup, yields zero rows.
        return items==null?0:items.size();
    }

    /**
     * Stores the caller's list reference as is; the size log needs a non-null argument, and
     * showSocialEvents calls this only with non-empty lists.
     */
    public void updateEvents(List<SocialEventResponeBeen> _items) {
        Log.e("fechSocialEvents", "update ");
        Log.e("fechSocialEvents", "update " + _items.size());
        items = _items;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof EventViewHolder) {
            final EventViewHolder holder = (EventViewHolder) viewHolder;
            final SocialEventResponeBeen eventData = items.get(position);
            // Without an image URL no load is started, and any earlier image is cleared.
            if (eventData.imageURL != null) {
                Glide.with(context)
                        .load(eventData.imageURL)
                        .into(holder.binding.eventImage);
            } else {
                Glide.with(context).clear(holder.binding.eventImage);
            }
            holder.binding.eventTitle.setText(eventData.getTitle());
            StringBuilder date = new StringBuilder();
            // The trailing Z is matched as a literal character, so the time zone is set to UTC.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                // startDate must match the pattern exactly; on ParseException the builder stays
                // empty and the row shows a blank date instead of failing.
                Date events_date = formatter.parse(eventData.startDate);
                // Produces "weekday | day month | startTime", with the first two parts formatted
                // by Utils.getStringeByDateIst from the parsed instant.
                date.append(Utils.getStringeByDateIst(events_date, "EEE")).append(" | ").append(Utils.getStringeByDateIst(events_date, "dd MMM")).append(" | ").append(eventData.startTime);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.binding.eventDate.setText(date.toString());
            holder.binding.eventAddress.setText(eventData.getAddress());
            // The listener is set again on each bind, so a recycled row reports the event it
            // currently shows.
            holder.binding.getRoot().setOnClickListener(
                    v -> onItemClicked(eventData, v)
            );

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int view_type) {
        LogUtil.debug("visible", "holiday");
        // Kept for Glide in onBindViewHolder; RecyclerView creates a holder before binding it, so
        // this field is set by then.
        context = viewGroup.getContext();

        ItemSocialEventBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_social_event_listing, viewGroup, false);
        return new EventViewHolder(binding);
    }


    static class EventViewHolder extends RecyclerView.ViewHolder {
        ItemSocialEventBinding binding;

        EventViewHolder(ItemSocialEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * ProfileViewActivity implements this with a method reference to its openEventDetail.
     */
    public interface OnEventClickListener {
        void onEventClick(SocialEventResponeBeen item);
    }

}
