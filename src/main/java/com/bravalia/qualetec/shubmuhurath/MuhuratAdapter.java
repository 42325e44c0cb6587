/*
 * Feeds a RecyclerView with muhurat beans, each bound through a data-binding item layout, and
 * slips a native ad row in at position 3 once the list holds at least four beans. The row count,
 * the view type and the bean index used in binding must agree: row 3 is the ad and every later row
 * shows the bean one index earlier. The ad row uses the view holder from HolidayAdapter, built
 * with the activity passed in here.
 */
package com.bravalia.qualetec.shubmuhurath;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.databinding.ShubItemLayoutBinding;
import com.bravalia.qualetec.holiday.HolidayAdapter;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class MuhuratAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, as the fragment first passes it; getItemCount then reports no rows.
     */
    private List<ShubMuhuruthBean> items;
    private final Activity activity;

    MuhuratAdapter(List<ShubMuhuruthBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * Replaces the whole list by reference and redraws every row; no diffing is done.
     */
    public void updateList(List<ShubMuhuruthBean> list) {
        items = list;
        Log.e("updateList","size : "+list.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        // The extra row is the ad. Example: 5 beans give 6 rows; with 3 beans there is no row 3,
        // so there is no ad and there are 3 rows.
        if (items.size() >= 4)
            return items.size() + 1;
        return items.size();
    }

    // position 3 shows a native ad row
    @Override
    public int getItemViewType(int position) {
        // The type depends only on position. Beans from index 3 on are shown one row later, because
        // row 3 holds the ad.
        if(position==3) return 1;
        else return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Rows past the ad shift back by one: row 4 reads bean 3 and row 5 reads bean 4. The
            // ad holder gets no binding here.
            ShubMuhuruthBean item = items.get(position > 3 ? position - 1 : position);
            itemHolder.binding.setBean(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a bean row; any other type, and only 1 is produced, inflates the ad
        // layout.
        if(viewType==0) {
            ShubItemLayoutBinding binding =
                    (ShubItemLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.shub_item_layout, parent, false);
            return new MuhuratAdapter.ItemViewHolder(binding);
        } else {
            View newView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_add, parent, false);
            return new HolidayAdapter.NativeAdViewHolder(newView, activity);
        }
    }



    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ShubItemLayoutBinding binding;

        ItemViewHolder(ShubItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
