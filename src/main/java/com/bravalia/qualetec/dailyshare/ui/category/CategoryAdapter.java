/*
 * Shows category Data items as rounded images with names and sends image taps to one click
 * listener. setItems and setListener only store references and do not notify the RecyclerView, so
 * callers refresh it themselves. Each bind copies the adapter's current listener into the holder,
 * so a listener set later reaches a holder only on its next bind.
 */
package com.bravalia.qualetec.dailyshare.ui.category;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bravalia.qualetec.dailyshare.data.model.response.Data;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private ArrayList<Data> items;
    private OnCategoryClickListener listener;

    public CategoryAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        if (items != null && items.size() >= position) {
            Data item = items.get(position);
            holder.bind(item);
            holder.setListener(listener);
        }
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(view);

    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void setItems(ArrayList<Data> items) {
        this.items = items;
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the last bound item so the image click handler can pass it on.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView nameView;
        Data item;
        private final int radius;
        private OnCategoryClickListener listener;


        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Read once per holder and reused for every image load.
            radius = itemView.getResources().getDimensionPixelSize(R.dimen.category_image_radius);
            image = itemView.findViewById(R.id.img_category);
            nameView = itemView.findViewById(R.id.txt_category);
            // The handler reads item and listener when clicked, so it reports whatever was bound
            // last.
            image.setOnClickListener(this::onImageClick);
        }

        private void onImageClick(View view) {
            listener.onItemClick(view, item);
        }

        public void bind(Data item) {
            // A null item changes nothing, leaving the previous content and item in place.
            if (item != null) {
                this.item = item;
                // Load the category image with the category corner radius applied.
                if (item.getImage()!=null)
                Glide.with(CalendarApplication.getInstance()).load(item.getImage()).transform(new RoundedCorners(radius)).into(image).clearOnDetach();
                else {
                    // Clearing cancels any load still pending for this view, so a recycled holder
                    // cannot later show the previous item's image.
                    Glide.with(CalendarApplication.getInstance()).clear(image);
                    image.setImageDrawable(null);
                }
                // An empty or null name leaves the old text, which on a recycled holder is the
                // previous item's name.
                if (!TextUtils.isEmpty(item.getName()))
                    nameView.setText(item.getName());
            }
        }

        public void setListener(OnCategoryClickListener listener) {
            this.listener = listener;
        }
    }

    public interface OnCategoryClickListener {
        public void onItemClick(View view, Data item);
    }
}
