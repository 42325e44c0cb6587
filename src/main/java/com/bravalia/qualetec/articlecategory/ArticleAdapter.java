/*
 * Binds a list of articles to grid cells that show each article's name and image, and reports a
 * tap on a cell to an ArticleClickListener as that article's _id. The list can be swapped with
 * setArticles, but redrawing is left to the caller through notifyDataSetChanged. A null list shows
 * no cells.
 */
package com.bravalia.qualetec.articlecategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bumptech.glide.Glide;
import com.bravalia.qualetec.articlefeature.dataclass.Article;
import com.bravalia.qualetec.databinding.CategoryArticlesItemBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference rather than copied, so the owner's later changes to this list appear
     * once the owner calls a notify method.
     */
    private List<Article> articles;
    ArticleClickListener listener;

    ArticleAdapter(List<Article> articles, ArticleClickListener listener) {
        this.listener = listener;
        this.articles = articles;
    }

    private void onItemClick(Article article, View v) {
        listener.onArticleClick(article._id);
    }

    @Override
    public int getItemCount() {
        if (articles != null) {
            return articles.size();
        }
        return 0;
    }
    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Article article = articles.get(position);
        // The cast holds because onCreateViewHolder builds an ArticleViewHolder for every view
        // type.
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        viewHolder.binding.titleView.setText(article.name);
        // Glide is given the application instance, so the load is not tied to a fragment or
        // activity lifecycle; centerCrop fills the cell and trims the overflow.
        Glide.with(CalendarApplication.getInstance()).load(article.image).centerCrop().into(viewHolder.binding.imageView);
        // Set again on each bind because a recycled view would otherwise keep the listener, and so
        // the article, of an earlier position.
        holder.itemView.setOnClickListener(v -> onItemClick(article,v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        CategoryArticlesItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.category_articles, parent, false);

        return new ArticleViewHolder(binding);
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        CategoryArticlesItemBinding binding;

        public ArticleViewHolder(CategoryArticlesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ArticleClickListener {
        void onArticleClick(String uid);
    }
}
