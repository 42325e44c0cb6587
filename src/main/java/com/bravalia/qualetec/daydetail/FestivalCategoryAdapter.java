/*
 * RecyclerView adapter that shows DailyStatusCategory items, each as a Glide-loaded image with
 * rounded corners above its name. A tap on an item is forwarded as the whole category object to
 * the OnCategoryClickListener given at construction.
 */
package com.bravalia.qualetec.daydetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bravalia.qualetec.databinding.FestivalDailyStatusGridLayoutBinding;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.DailyStatusCategory;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class FestivalCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DailyStatusCategory> categories;
    /**
     * onCategoryClicked calls this without a null check, so it must be set before any item can be
     * tapped.
     */
    OnCategoryClickListener listener;

    FestivalCategoryAdapter(List<DailyStatusCategory> categories, OnCategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;

    }

    /**
     * Only the category is forwarded; the tapped view is not used.
     */
    private void onCategoryClicked(DailyStatusCategory dailyStatusCategory, View view) {
        listener.onCategorySelected(dailyStatusCategory);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before data arrives.
        return categories != null ? categories.size() : 0;
    }

    /**
     * Only the list reference is swapped; nothing is notified here, so the caller must call
     * notifyDataSetChanged for the grid to redraw.
     */
    public void setCategories(List<DailyStatusCategory> location) {
        categories = location;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The dimension is resolved to pixels for the current screen density, so the corner
        // rounding keeps the same physical size on different devices.
        int radius = holder.itemView.getResources().getDimensionPixelSize(R.dimen.category_image_radius);
        final DailyStatusCategory festivalCategory = categories.get(position);
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        ((RequestBuilder) Glide.with(CalendarApplication.getInstance()).load(festivalCategory.image).transform(new RoundedCorners(radius))).into(viewHolder.binding.image).clearOnDetach();
        viewHolder.binding.name.setText(festivalCategory.name);

        // The listener is set again on every bind, so a recycled row reports the category it
        // currently shows and not one it showed earlier.
        holder.itemView.setOnClickListener(view -> onCategoryClicked(festivalCategory, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row its layout params from the
        // parent, while RecyclerView attaches the view itself.
        FestivalDailyStatusGridLayoutBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.festival_dailystatus_gridlayout, parent, false);
        return new CategoryViewHolder(viewBinding);
    }

    public interface OnCategoryClickListener {
        void onCategorySelected(DailyStatusCategory dailyStatusCategory);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        FestivalDailyStatusGridLayoutBinding binding;

        public CategoryViewHolder(FestivalDailyStatusGridLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
