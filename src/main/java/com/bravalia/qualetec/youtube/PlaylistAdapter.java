/*
 * Shows playlists as cards with an episode count, a title and a thumbnail, and passes taps to a
 * PlaylistClickListener after logging two analytics events. After construction the item list only
 * grows. appendItems and addItems insert items one at a time at the end, and each insertion is
 * reported on its own. The list given to the constructor must therefore be non-null and support
 * add.
 */
package com.bravalia.qualetec.youtube;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bumptech.glide.Glide;
import com.example.youtube.beens.PlaylistBeen;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.databinding.VideoItemBindingBase;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PlaylistBeen.Item> items;
    PlaylistClickListener listener;

    PlaylistAdapter(List<PlaylistBeen.Item> items, PlaylistClickListener listener) {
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
        return new PlaylistViewHolder((VideoItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.playlist_card, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PlaylistBeen.Item item = items.get(position);
        PlaylistViewHolder ph = (PlaylistViewHolder) holder;
        // Reads the count from contentDetails, so that must be non-null; a count of 12 shows "12
        // Episodes".
        ph.binding.tvEpisodes.setText(item.getContentDetails().getItemCount() + " Episodes");
        ph.binding.tvTitle.setText(item.getSnippet().getTitle());
        // Prefers the standard thumbnail, then high, then clears the view so a recycled card drops
        // its old image.
        if (item.getSnippet().getThumbnails() != null && item.getSnippet().getThumbnails().getStandard() != null && item.getSnippet().getThumbnails().getStandard().getUrl() != null) {
            Glide.with(CalendarApplication.getInstance()).load(item.getSnippet().getThumbnails().getStandard().getUrl()).into(ph.binding.ivThumbnail);
        } else if (item.getSnippet().getThumbnails() != null && item.getSnippet().getThumbnails().getHigh() != null && item.getSnippet().getThumbnails().getHigh().getUrl() != null) {
            Glide.with(CalendarApplication.getInstance()).load(item.getSnippet().getThumbnails().getHigh().getUrl()).into(ph.binding.ivThumbnail);
        } else {
            Glide.with(CalendarApplication.getInstance()).clear(ph.binding.ivThumbnail);
            ph.binding.ivThumbnail.setImageDrawable(null);
        }
        // The lambda captures the item bound at this position; a rebind replaces it.
        ph.binding.getRoot().setOnClickListener(v -> onItemClicked(item, v));

    }

    /**
     * Logs the total and per-playlist click events only when a listener is set, then forwards the
     * item.
     */
    private void onItemClicked(PlaylistBeen.Item item, View v) {
        if (listener != null) {
            Analytics.getInstance().logClick(0, "fa_tv_screen_item_click");
            Analytics.getInstance().logClick(0, "fa_tv_screen_item_click_" + item.getId());
            listener.onBannerClicked(item);
        }

    }


    static class PlaylistViewHolder extends RecyclerView.ViewHolder {
        VideoItemBindingBase binding;

        PlaylistViewHolder(VideoItemBindingBase itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }


    public void addItem(PlaylistBeen.Item item) {
        // After the add the new item is last, so a list that grows to 4 items reports an insertion
        // at position 3.
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each item is added and notified separately; a null postItems throws in the loop.
     */
    public void addItems(List<PlaylistBeen.Item> postItems) {
        for (PlaylistBeen.Item item : postItems) {
            addItem(item);
        }
    }

    public void appendItems(List<PlaylistBeen.Item> postItems) {
        addItems(postItems);
    }

    /**
     * Item click listener interface
     */
    public interface PlaylistClickListener {
        void onBannerClicked(PlaylistBeen.Item item);
    }
}
