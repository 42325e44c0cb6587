/*
 * Binds chogadiya rows into a RecyclerView and colours each row's icon, name and time from a
 * colour code looked up by the row's name. Each list gets its own adapter instance, and setItems
 * replaces the whole list. Position 3 is turned into a native ad row instead of a data row.
 */
package com.bravalia.qualetec.chogadiya;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.databinding.ChogadiyaItemBinding;
import com.bravalia.qualetec.holiday.HolidayAdapter;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;

public class ChogadiyaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null until setItems is called; getItemCount then reports zero, so the list stays
     * empty.
     */
    private ArrayList<ChogadiyaItem> items;

    ChogadiyaAdapter(ArrayList<ChogadiyaItem> items) {
        this.items = items;
    }

    /**
     * Replaces the whole list and redraws every row, since no per-item change is tracked.
     */
    public void setItems(ArrayList<ChogadiyaItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed slot: when there are at least four items, the row at index 3 uses the ad layout
        // (view type 1) and every other row uses type 0.
        if (position == 3) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad holders get no binding here; only chogadiya rows are filled from the list.
        if (holder.getClass() == ChogadiyaHolder.class) {
            ChogadiyaItem chogadiya = items.get(position);
            ChogadiyaHolder chogadiyaHolder = (ChogadiyaHolder) holder;
            chogadiyaHolder.binding.setItem(chogadiya);
            // The one colour code tints the icon and both texts. Color.parseColor throws
            // IllegalArgumentException if the code is not a valid colour string.
            String colorCode = UiUtils.getChogaColorCode(chogadiya.getName());
            chogadiyaHolder.binding.chogaIcon.setColorFilter(Color.parseColor(colorCode));
            chogadiyaHolder.binding.nameText.setTextColor(Color.parseColor(colorCode));
            chogadiyaHolder.binding.timeText.setTextColor(Color.parseColor(colorCode));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ChogadiyaItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.chogadiya_item, parent, false);
            return new ChogadiyaHolder(binding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The ad holder class is reused from the holiday screen and receives the application
            // instance.
            return new HolidayAdapter.NativeAdViewHolder(inflater.inflate(R.layout.post_native_ad, parent, false), CalendarApplication.getInstance());
        }
    }

    static class ChogadiyaHolder extends RecyclerView.ViewHolder {
        ChogadiyaItemBinding binding;

        ChogadiyaHolder(ChogadiyaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
