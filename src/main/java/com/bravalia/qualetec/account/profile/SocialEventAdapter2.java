/*
 * Binds social events into cards in a RecyclerView. Each card shows an image, a title and a line
 * of weekday, day and month, and start time. Tapping the card or its image passes the event to the
 * EventClickListener given at construction. setEvents swaps the whole list and redraws every row,
 * and a null list counts as empty. The Context used for images is captured in onCreateViewHolder,
 * which RecyclerView calls before binding any row.
 */
package com.bravalia.qualetec.account.profile;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.bravalia.qualetec.databinding.ItemProfileSocialEventListingBinding;
import com.panchang.malayalamcalender.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SocialEventAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used by Glide and drawable loading during
     * binding.
     */
    private Context context;
    private List<SocialEventResponeBeen> events;
    EventClickListener listener;

    public SocialEventAdapter2(List<SocialEventResponeBeen> events, EventClickListener listener) {
        this.events = events;
        this.listener = listener;
    }

    /**
     * Card taps and image taps go through separate methods, but both call onEventSelected with the
     * same event, so they behave alike.
     */
    private void onEventClicked(SocialEventResponeBeen responseBeen, View view) {
        listener.onEventSelected(responseBeen);
    }

    private void onEventImageClicked(SocialEventResponeBeen responseBeen, View view) {
        listener.onEventSelected(responseBeen);
    }


    @Override
    public int getItemCount() {
        if (events == null) {
            return 0;
        }
        return events.size();
    }

    /**
     * Keeps the given list reference without copying it; notifyDataSetChanged rebinds every row.
     */
    public void setEvents(List<SocialEventResponeBeen> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever creates SocialEventViewHolder, so this check always passes
        // for holders from this adapter.
        if (holder instanceof SocialEventViewHolder) {
            SocialEventViewHolder viewHolder = (SocialEventViewHolder) holder;
            SocialEventResponeBeen event = events.get(position);
            // Without an image URL, the bundled placeholder drawable is loaded through Glide, so
            // recycled rows don't keep an earlier event's image.
            if (event.imageURL != null) {
                Glide.with(context).load(event.imageURL).into(viewHolder.binding.eventImage);
            } else {
                Glide.with(context).load(context.getDrawable(R.drawable.social_event_dummy)).into(viewHolder.binding.eventImage);
            }

            viewHolder.binding.titleView.setText(event.getTitle());
            // If parsing fails, nothing is appended and the date line shows empty text.
            StringBuilder builder = new StringBuilder();
            // Expects timestamps with milliseconds and a literal trailing Z. The Z is matched as
            // text, so the time zone is set to UTC.
            SimpleDateFormat sdf =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date;
            try {
                date = sdf.parse(event.startDate);
                // Weekday and day-month parts come from Utils.getStringeByDateIst, joined by " |
                // ". The start time is appended as the raw string from the event.
                builder.append(Utils.getStringeByDateIst(date, "EEE"));
                builder.append(" | ");
                builder.append(Utils.getStringeByDateIst(date, "dd MMM"));
                builder.append(" | ");
                builder.append(event.startTime);
            } catch (ParseException e) {
                // Only the stack trace is printed, and binding continues so the title and
                // listeners are still set.
                e.printStackTrace();
            }
            viewHolder.binding.dateView.setText(builder.toString());

            // Listeners are set on every bind so a recycled holder points at its current event.
            viewHolder.binding.getRoot().setOnClickListener(v -> onEventClicked(event, v));
            viewHolder.binding.eventImage.setOnClickListener(v -> onEventImageClicked(event, v));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.debug("visible", "holiday");
        context = parent.getContext();
        ItemProfileSocialEventListingBinding workedEventBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_profile_social_event_listing, parent, false);
        return new SocialEventViewHolder(workedEventBinding);
    }

    static class SocialEventViewHolder extends RecyclerView.ViewHolder {
        ItemProfileSocialEventListingBinding binding;

        SocialEventViewHolder(ItemProfileSocialEventListingBinding viewPagerItemsBinding) {
            super(viewPagerItemsBinding.getRoot());
            this.binding = viewPagerItemsBinding;
        }
    }

    public interface EventClickListener {
        void onEventSelected(SocialEventResponeBeen responseBeen);
    }
}
