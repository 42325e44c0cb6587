/*
 * Lists strings in rows of two texts. In layoutMode 1 each string is split at a hyphen into a
 * title and a detail; in any other mode the whole string is the title and the detail is hidden. A
 * null list gives zero rows.
 */
package com.bravalia.qualetec.panchang;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.databinding.TwoTextBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items;
    int layoutMode=0;
    StringListAdapter(List<String> items,int layoutMode){
        this.items=items;
        this.layoutMode=layoutMode;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String data = items.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holder1 = (ItemViewHolder) holder;
            // Mode 1 items are "title - detail" pairs shown in two columns
            if (layoutMode==1){
                // "A - B" gives title "A" and detail "B". Text after a second hyphen is dropped,
                // so "A - B - C" still shows "B" as the detail.
                holder1.binding.tvTitle.setText(data.split("-")[0].trim());
                holder1.binding.tvDetail.setText(data.split("-")[1].trim());
            }else {
                holder1.binding.tvTitle.setText(data);
                // The mode is fixed for each adapter, so recycled rows never need the detail made
                // visible again.
                holder1.binding.tvDetail.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        TwoTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.panchang_sub_recycle_item_sub, parent, false);
        return new ItemViewHolder(binding);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TwoTextBinding binding;

        ItemViewHolder(TwoTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
