/*
 * Shows social events in a RecyclerView, one data-bound row per event with its image, title,
 * formatted date line and address. The list may be null until setEvents replaces it and redraws
 * every row. A row click hands that row's event to the OnEventClickListener given to the
 * constructor. The Context used for image loading is captured in onCreateViewHolder, so binding
 * relies on a holder having been created first, which RecyclerView does for every holder.
 */
package com.bravalia.qualetec.socialEvent.eventlisting;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SocialEventResponeBeen> events;
    private Context context;
    OnEventClickListener clickListener;

    public interface OnEventClickListener {
        void onEventClicked(SocialEventResponeBeen event);
    }

    private void onItemClick(SocialEventResponeBeen socialResponeBeen, View view) {
        clickListener.onEventClicked(socialResponeBeen);
    }

    public EventsAdapter(List<SocialEventResponeBeen> events, OnEventClickListener clickListener) {
        this.events = events;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which lets the adapter start with no data.
        return events == null ? 0 : events.size();
    }

    public void setEvents(List<SocialEventResponeBeen> events) {
        Log.e("fechSocialEvents", "update " );
        Log.e("fechSocialEvents", "update " + events.size());
        this.events = events;
        // Rebinds every visible row; no diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EventViewHolder) {
            EventViewHolder socialEvenHolder = ((EventViewHolder) holder);
            SocialEventResponeBeen event = events.get(position);
            // A recycled holder can still show, or still be loading, the previous event's image,
            // so a missing URL clears the Glide request and the drawable instead of leaving them.
            if (event.imageURL != null) {
                Glide.with(context).load(event.imageURL).into(socialEvenHolder.binding.eventImage);
            } else {
                Glide.with(context).clear(socialEvenHolder.binding.eventImage);
                socialEvenHolder.binding.eventImage.setImageDrawable(null);
            }
            StringBuilder eventDateTime = new StringBuilder();
            socialEvenHolder.binding.eventTitle.setText(event.getTitle());
            // The 'Z' is matched as literal text, so the time zone is set to UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // On success the line is a three-letter weekday, a two-digit day with short month,
            // then startTime, joined by " | ". If parsing fails nothing is appended, so the date
            // view is set to an empty string rather than keeping a recycled row's text.
            try {
                Date startDate = sdf.parse(event.startDate);
                eventDateTime.append(Utils.getStringeByDateIst(startDate, "EEE")).append(" | ");
                eventDateTime.append(Utils.getStringeByDateIst(startDate, "dd MMM")).append(" | ");
                eventDateTime.append(event.startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            socialEvenHolder.binding.eventDate.setText(eventDateTime.toString());
            socialEvenHolder.binding.eventAddress.setText(event.getAddress());
            // The listener is replaced on every bind, so a recycled row reports the event
            // currently bound to it.
            socialEvenHolder.binding.getRoot().setOnClickListener(v -> {
                onItemClick(event, v);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.debug("visible", "holiday");
        // Each call stores the parent's context for the Glide calls in onBindViewHolder.
        context = parent.getContext();
        ItemSocialEventBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_social_event_listing, parent, false);
        return new EventViewHolder(binding);
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {
        ItemSocialEventBinding binding;

        EventViewHolder(ItemSocialEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
