/*
 * Shows a playlist's videos as cards with a thumbnail, a formatted duration and the localized
 * title, and passes taps to a VideoClickListener after logging two analytics events. The item list
 * only grows. appendItems skips a null input or a null backing list, and otherwise adds each item
 * at the end with its own insertion notice.
 */
package com.bravalia.qualetec.youtube;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bumptech.glide.Glide;
import com.example.youtube.beens.videoBeen;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.databinding.ItemHeaderBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<videoBeen.Item> items;
    VideoClickListener listener;

    VideoAdapter(List<videoBeen.Item> items, VideoClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder((ItemHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.playlist_item_card, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final videoBeen.Item item = items.get(position);
        VideoViewHolder ph = (VideoViewHolder) holder;
        // Prefers the standard thumbnail, then high, then clears the view so a recycled card does
        // not keep an earlier image.
        if (item.snippet.thumbnails != null && item.snippet.thumbnails.standard != null && item.snippet.thumbnails.standard.url != null) {
            Glide.with(CalendarApplication.getInstance()).load(item.snippet.thumbnails.standard.url).into(ph.binding.iconView);
        } else if (item.snippet.thumbnails != null && item.snippet.thumbnails.high != null && item.snippet.thumbnails.high.url != null) {
            Glide.with(CalendarApplication.getInstance()).load(item.snippet.thumbnails.high.url).into(ph.binding.iconView);
        } else {
            Glide.with(CalendarApplication.getInstance()).clear(ph.binding.iconView);
            ph.binding.iconView.setImageDrawable(null);
        }
        // The duration from contentDetails is formatted by UiUtils.getYoutubeTime; contentDetails
        // and snippet.localized must be non-null.
        ph.binding.headerTitleView.setText(UiUtils.getYoutubeTime(item.contentDetails.duration));
        ph.binding.headerSubtitleView.setText(item.snippet.localized.title);
        ph.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing; otherwise the total and per-video play
                // events are logged before the callback.
                if (listener != null) {
                    Analytics.getInstance().logClick(0, "fa_tv_screen_play_click");
                    Analytics.getInstance().logClick(0, "fa_tv_screen_play_click_" + item.id);
                    listener.onVideoClicked(item);
                }
            }
        });


    }


    static class VideoViewHolder extends RecyclerView.ViewHolder {
        ItemHeaderBinding binding;

        VideoViewHolder(ItemHeaderBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

        }
    }


    public void addItem(videoBeen.Item item) {
        items.add(item);
        // The new item is last, so the notice uses its index: a list growing to 5 reports position
        // 4.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<videoBeen.Item> postItems) {
        for (videoBeen.Item item : postItems) {
            addItem(item);
        }
    }

    public void appendItems(List<videoBeen.Item> postItems) {
        // A null page or a null backing list leaves the adapter unchanged instead of throwing.
        if (postItems == null || items == null) {
            return;
        }
        addItems(postItems);
    }

    /**
     * Item click listener interface
     */
    public interface VideoClickListener {
        void onVideoClicked(videoBeen.Item item);
    }
}
