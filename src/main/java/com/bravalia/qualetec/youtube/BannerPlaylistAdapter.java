/*
 * Binds playlist items to banner cards that show a title and a thumbnail, and hands taps to a
 * BannerClickListener after logging two analytics events. The list starts out as whatever the
 * constructor gets, which may be null. replaceItems later swaps in a whole new list and redraws
 * every card. For the image, a card uses the standard thumbnail URL, falls back to the high one,
 * and otherwise clears the view so a recycled card does not keep an earlier picture.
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
import com.bravalia.qualetec.databinding.PlaylistTopCardBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class BannerPlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is never asked for a
     * position and never reads the list.
     */
    private List<PlaylistBeen.Item> items;
    BannerClickListener listener;

    BannerPlaylistAdapter(List<PlaylistBeen.Item> items, BannerClickListener listener) {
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
        return new BannerViewHolder((PlaylistTopCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.playlist_top_card, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PlaylistBeen.Item item = items.get(position);
        BannerViewHolder ph = (BannerViewHolder) holder;
        ph.binding.tvTitle.setText(item.getSnippet().getTitle());
        // Standard is tried before high: an item with only a high URL loads that one, and an item
        // with both loads the standard one.
        if (item.getSnippet().getThumbnails() != null && item.getSnippet().getThumbnails().getStandard() != null && item.getSnippet().getThumbnails().getStandard().getUrl() != null) {
            Glide.with(CalendarApplication.getInstance()).load(item.getSnippet().getThumbnails().getStandard().getUrl()).into(ph.binding.ivThumbnail);
        } else if (item.getSnippet().getThumbnails() != null && item.getSnippet().getThumbnails().getHigh() != null && item.getSnippet().getThumbnails().getHigh().getUrl() != null) {
            Glide.with(CalendarApplication.getInstance()).load(item.getSnippet().getThumbnails().getHigh().getUrl()).into(ph.binding.ivThumbnail);
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so an image
            // requested for an earlier item cannot appear on this card.
            Glide.with(CalendarApplication.getInstance()).clear(ph.binding.ivThumbnail);
            ph.binding.ivThumbnail.setImageDrawable(null);
        }
        // The item is captured per bind, so rebinding a recycled card replaces the listener with
        // one for the new item.
        ph.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing and logs nothing.
                if (listener != null) {
                    Analytics.getInstance().logClick(0, "fa_tv_screen_banner_click");
                    // The second event adds the playlist id, so clicks can be counted per playlist
                    // as well as in total.
                    Analytics.getInstance().logClick(0, "fa_tv_screen_banner_click_" + item.getId());
                    listener.onBannerClicked(item);
                }
            }
        });


    }


    static class BannerViewHolder extends RecyclerView.ViewHolder {
        PlaylistTopCardBinding binding;

        BannerViewHolder(PlaylistTopCardBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

        }
    }

    public void replaceItems(List<PlaylistBeen.Item> postItems) {
        // The old and new sizes may differ, so the whole list is redrawn rather than single
        // positions.
        this.items = postItems;
        notifyDataSetChanged();
    }

    /**
     * Item click listener interface
     */
    public interface BannerClickListener {
        void onBannerClicked(PlaylistBeen.Item item);
    }
}
