/*
 * Shows social categories in a RecyclerView, one row per category with an image, a name and a left
 * icon that marks whether the category is selected. The selection is a list of category ids that
 * the caller owns and passes in. The adapter reads that list to draw rows and to build
 * getSelectedCategories, but never changes it itself. A row click flips the icon and calls the
 * caller's listener, which is where SocialCategoryListActivity updates the id list. Rows bind
 * against whatever list updateCategories last set, starting with the one given to the constructor.
 */
package com.bravalia.qualetec.account.profile.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dana.socialevent.beens.SocialCategory;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.databinding.ItemImageTextBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;

public class SocialCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SocialCategory> categories;
    CategoryClickListener listener;
    /**
     * Taken from the parent in onCreateViewHolder, so the Glide call in onBindViewHolder relies on
     * a holder having been created first, which RecyclerView always does before binding it.
     */
    private Context context;
    /**
     * Held by reference, not copied, so ids the listener adds or removes show up here on the next
     * bind or getSelectedCategories call.
     */
    private List<String> selectedIds;

    interface CategoryClickListener {
        void onCategorySelected(SocialCategory category);

        void onCategoryDeselected(SocialCategory category);
    }

    public SocialCategoryAdapter(List<SocialCategory> categories, List<String> selectedCategories,
                                 CategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
        this.selectedIds = selectedCategories;
    }

    /**
     * Walks the current categories in their own order and keeps those whose id is in selectedIds.
     * For categories [A, B, C] and ids [C, A] the result is [A, C]. Ids with no matching category
     * are dropped, and an empty category list gives an empty result.
     */
    public List<SocialCategory> getSelectedCategories() {
        List<SocialCategory> selectedCategories = new ArrayList<>();

        for (SocialCategory category : categories) {
            if (selectedIds.contains(category.get_id())) {
                selectedCategories.add(category);
            }
        }
        return selectedCategories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Keeps the given list itself rather than a copy, and rebinds every row.
     */
    public void updateCategories(List<SocialCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The adapter is typed on the base ViewHolder, so the cast is guarded and only
        // SocialCategoryViewHolder rows are bound.
        if (holder instanceof SocialCategoryViewHolder) {
            SocialCategoryViewHolder holidayViewHolder = (SocialCategoryViewHolder) holder;
            SocialCategory category = categories.get(position);
            Glide.with(context)
                    .load(category.getImage())
                    .into(holidayViewHolder.binding.rightIconView);
            holidayViewHolder.binding.labelView.setText(category.getCategoryName());
            if (selectedIds.contains(category.get_id()))
                holidayViewHolder.binding.leftIconView.setVisibility(View.VISIBLE);
            else
                holidayViewHolder.binding.leftIconView.setVisibility(View.GONE);
            // Set on every bind so that a recycled row's click acts on the category now shown in
            // it.
            holidayViewHolder.binding.getRoot().setOnClickListener((view) -> {
                toggleSelection(holidayViewHolder, category, view);
            });
        }
    }

    private void toggleSelection(SocialCategoryViewHolder holidayViewHolder, SocialCategory category, View view) {
        // The state read here is the icon visibility set in onBindViewHolder from selectedIds; the
        // listener is what carries each flip back into the id list.
        if (holidayViewHolder.binding.leftIconView.getVisibility() == View.VISIBLE) {
            holidayViewHolder.binding.leftIconView.setVisibility(View.GONE);
            listener.onCategoryDeselected(category);
        } else {
            holidayViewHolder.binding.leftIconView.setVisibility(View.VISIBLE);
            listener.onCategorySelected(category);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.debug("visible", "holiday");
        context = parent.getContext();
        ItemImageTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.socail_category_item, parent, false);
        return new SocialCategoryViewHolder(binding);
    }


    static class SocialCategoryViewHolder extends RecyclerView.ViewHolder {

        ItemImageTextBinding binding;

        SocialCategoryViewHolder(ItemImageTextBinding card) {
            super(card.getRoot());
            binding = card;
        }
    }
}
