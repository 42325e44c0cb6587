/*
 * Lists RelatedArticle items, each with a Glide-loaded image and its name. A tap passes only the
 * article's _id to OnArticleClickListener, so the receiver has to look the article up again by
 * that id.
 */
package com.bravalia.qualetec.daydetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bumptech.glide.Glide;
import com.bravalia.qualetec.databinding.RelatedArticleLayoutBinding;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.RelatedArticle;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class RelatedArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RelatedArticle> articles;
    OnArticleClickListener listener;

    RelatedArticleAdapter(List<RelatedArticle> articles, OnArticleClickListener listener) {
        this.articles = articles;
        this.listener = listener;
    }

    private void onArticleClicked(RelatedArticle article, View view) {
        // Forwards the id string, not the article object; the view argument is not used.
        listener.onArticleSelected(article._id);

    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return articles != null ? articles.size() : 0;
    }

    public void setArticles(List<RelatedArticle> location) {
        // Only the reference changes; the caller must notify the adapter for the list to redraw.
        articles = location;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RelatedArticle article = articles.get(position);
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        // The load is tied to the application context and has no placeholder or transform, so the
        // image view keeps whatever it held until the new image arrives.
        Glide.with(CalendarApplication.getInstance()).load(article.image).into(viewHolder.binding.articleImage);
        viewHolder.binding.articleName.setText(article.name);
        // The listener is rebound on each bind so that recycled rows report their current article.
        holder.itemView.setOnClickListener(view -> onArticleClicked(article, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RelatedArticleLayoutBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.related_article_layout, parent, false);
        return new ArticleViewHolder(viewBinding);
    }

    public interface OnArticleClickListener {
        void onArticleSelected(String articleId);
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        RelatedArticleLayoutBinding binding;

        public ArticleViewHolder(RelatedArticleLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
