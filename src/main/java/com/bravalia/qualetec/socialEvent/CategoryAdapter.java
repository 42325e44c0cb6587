/*
 * Shows each category as a row of one image and one label, with the left icon hidden, and reports
 * a tapped row's category to the listener. The list is held by reference, so getItemCount and
 * onBindViewHolder read whatever list was last passed in; a null list shows zero rows. The context
 * Glide uses is taken from the parent when a holder is created.
 */
package com.bravalia.qualetec.socialEvent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dana.socialevent.beens.SocialCategory;
import com.bravalia.qualetec.databinding.ItemImageTextBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

/**
 * Lists event categories for a single pick. A tap hands the category to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private List<SocialCategory> categories;
    private final CategorySelectionListener listener;
    /**
     * Set in onCreateViewHolder, so it is available by the time any row is bound.
     */
    private Context context;

    public interface CategorySelectionListener {
        void onCategorySelected(SocialCategory category);
    }

    public CategoryAdapter(List<SocialCategory> categories, CategorySelectionListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * Replaces the list reference without copying it and redraws every item.
     */
    public void setCategories(List<SocialCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemImageTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.socail_category_item, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // The category is captured on each bind, so a recycled holder's click listener is replaced
        // and reports the row it now shows.
        SocialCategory category = categories.get(position);
        Glide.with(context)
                .load(category.getImage())
                .into(holder.binding.rightIconView);
        holder.binding.labelView.setText(category.getCategoryName());
        // Hidden on every bind because only the right icon carries the category image.
        holder.binding.leftIconView.setVisibility(View.GONE);
        holder.binding.getRoot().setOnClickListener(view -> {
            // With a null listener, taps do nothing.
            if (listener != null) {
                listener.onCategorySelected(category);
            }
        });
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        ItemImageTextBinding binding;

        CategoryViewHolder(ItemImageTextBinding card) {
            super(card.getRoot());
            binding = card;
        }
    }
}
