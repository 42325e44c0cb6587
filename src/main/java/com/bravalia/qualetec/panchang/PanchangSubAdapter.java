/*
 * Shows a list of PanchangSubBeen in a RecyclerView, inflating one data-bound row per entry and
 * giving each row a nested StringListAdapter over that entry's values. The layoutType given to the
 * constructor is passed unchanged to every nested adapter.
 */
package com.bravalia.qualetec.panchang;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bravalia.qualetec.databinding.PanchangBindingBase;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class PanchangSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PanchangSubBeen> items;
    private int layoutType = 0;

    PanchangSubAdapter(List<PanchangSubBeen> itemList, int layout) {
        this.layoutType = layout;
        this.items = itemList;
    }

    /**
     * Replaces the list reference and redraws every row. A null list gives an empty view, because
     * getItemCount then returns 0.
     */
    public void updateItems(List<PanchangSubBeen> itemList) {
        this.items = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PanchangSubBeen item = items.get(position);
        PanchangSubViewHolder viewHolder = (PanchangSubViewHolder) holder;
        viewHolder.binding.setBeen(item);
        viewHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(CalendarApplication.getInstance()));
        StringListAdapter adapter = new StringListAdapter(item.getValues(), layoutType);
        viewHolder.binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PanchangBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.panchang_sub_recycle_item, parent, false);
        return new PanchangSubViewHolder(binding);
    }

    static class PanchangSubViewHolder extends RecyclerView.ViewHolder {
        PanchangBindingBase binding;

        PanchangSubViewHolder(PanchangBindingBase itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }
    }
}
