/*
 * Binds article categories to grid cells, each with a name and a center-cropped image; tapping a
 * cell passes that item's _id to the ArticleClickListener. The list may be null, and getItemCount
 * then returns 0. setArticles only swaps the reference, so the owning fragment calls
 * notifyDataSetChanged after it.
 */
package com.bravalia.qualetec.articles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bumptech.glide.Glide;
import com.bravalia.qualetec.articlefeature.dataclass.Articles;
import com.bravalia.qualetec.databinding.ArticleCategoriesBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArticleClickListener clickListener;
    /**
     * Holds the caller's list reference; ArticlesFragment refills that same list in place and then
     * notifies.
     */
    private List<Articles> articles;

    ArticleAdapter(List<Articles> articles, ArticleClickListener listener) {
        this.clickListener = listener;
        this.articles = articles;
    }


    /**
     * No notification happens here; the caller must call notifyDataSetChanged.
     */
    public void setArticles(List<Articles> articles) {
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until a list is supplied.
        if (articles != null) {
            return articles.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
          // The local variable named articles is one item and shadows the list field within this
          // method.
          Articles articles = this.articles.get(position);
          ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
          viewHolder.binding.categoryName.setText(articles.name);
          // centerCrop fills the cell and trims the image's overflow; the application context
          // keeps the load independent of a fragment's lifecycle.
          Glide.with(CalendarApplication.getInstance()).load(articles.image).centerCrop().into(viewHolder.binding.categoryImage);
          // A fresh listener on each bind captures the item currently shown, so recycled cells
          // open the right category.
          holder.itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  clickListener.onArticleClick(articles._id);
              }
          });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the cell itself.
        ArticleCategoriesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.article_categories, parent, false);
        return new ArticleViewHolder(binding);
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        ArticleCategoriesBinding binding;
        public ArticleViewHolder(ArticleCategoriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ArticleClickListener{
        void onArticleClick(String id);
    }

}
