/*
 * Binds related articles to rows, each showing an image and a name; tapping a row passes that
 * article's _id to the RelatedClickListener. The list may be null until setArticles is called, and
 * the item count is then 0. setArticles does not notify the RecyclerView, so the caller must call
 * notifyDataSetChanged afterwards, as the detail fragment does.
 */
package com.bravalia.qualetec.articledetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bumptech.glide.Glide;
import com.bravalia.qualetec.articlefeature.dataclass.RelatedArticle;
import com.bravalia.qualetec.databinding.RelatedArticleLayoutBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class RelatedArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    RelatedClickListener clickListener;
    /**
     * Holds the caller's list reference directly; changes the caller makes to that list show up on
     * the next bind.
     */
    private List<RelatedArticle> articles;

    RelatedArticleAdapter(List<RelatedArticle> articles,RelatedClickListener clickListener) {
        this.articles = articles;
        this.clickListener = clickListener;
    }

    /**
     * Forwards only the article id; the clicked view is not used.
     */
    private void onItemClick(RelatedArticle article, View view) {
        clickListener.onRelatedClick(article._id);
    }

    @Override
    public int getItemCount() {
        if (articles != null) {
            return articles.size();
        } else {
            return 0;
        }
    }

    /**
     * Swaps the reference without notifying; call notifyDataSetChanged after this, or the rows
     * keep showing old data.
     */
    public void setArticles(List<RelatedArticle> list) {
        articles = list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // position comes from the range given by getItemCount, so it always indexes the
            // current list.
            RelatedArticle article = articles.get(position);
            RelatedViewHolder viewHolder = (RelatedViewHolder) holder;
            // Loads through the application context so image requests do not depend on a
            // fragment's lifecycle.
            Glide.with(CalendarApplication.getInstance()).load(article.image).into(viewHolder.binding.articleImage);
            viewHolder.binding.articleName.setText(article.name);
            // The listener is set again on every bind, so a recycled row reports the article it
            // currently shows.
            viewHolder.itemView.setOnClickListener(v -> onItemClick(article, v));
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        RelatedArticleLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.related_article_layout, parent, false);
        return new RelatedViewHolder(binding);
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches its views without lookups.
     */
    static class RelatedViewHolder extends RecyclerView.ViewHolder {
        RelatedArticleLayoutBinding binding;
        public RelatedViewHolder(RelatedArticleLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface RelatedClickListener{
        void onRelatedClick(String id);
    }
}
