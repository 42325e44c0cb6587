/*
 * Lists one of three kinds of audio items in a RecyclerView, switching between bhajans, mantras
 * and shlokas through contentType. Each setter replaces its list and also sets the type, so the
 * most recent setter decides what getItemCount and onBindViewHolder read; callers then call
 * notifyDataSetChanged. A row tap reports its position and the current type to the
 * ItemClickListener. The row whose id equals highlightedId gets a highlighted background.
 */
package com.bravalia.qualetec.festivaldetail.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.databinding.FestivalMusiclistLayoutBinding;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.Bhajan;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.Mantra;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.Shloka;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Bhajan> bhajans;
    List<Mantra> mantras;
    List<Shloka> shlokas;
    ItemClickListener listener;
    // 0 = bhajans, 1 = mantras, 2 = shlokas
    private int contentType=0;
    /**
     * Starts empty, so no row matches at first. It must never be null, because binding calls
     * equals on it.
     */
    String highlightedId="";



    /**
     * Starts in bhajan mode with the given list; mantras and shlokas stay null until their setters
     * are called.
     */
    MusicListAdapter(List<Bhajan> bhajans,ItemClickListener listener) {
        this.bhajans=bhajans;
        this.listener = listener;
    }
    private void handleItemClick(int pos, View view) {
        listener.onItemClick(pos,contentType);
    }
    @Override
    public int getItemCount() {
        if(contentType==0 ){
            if(bhajans!=null ){
                return bhajans.size();
            }
        }if(contentType==1 ){
            if(mantras!=null){

                return mantras.size();
            }
        }
        if(contentType==2){
            if(shlokas!=null){

                return shlokas.size();
            }
        }


        return 0;

    }

    public void setMantras(int type,List<Mantra> mantras) {
        this.contentType=type;
        this.mantras = mantras;
    }

    public void setHighlightedId(String highlightedId) {
        this.highlightedId = highlightedId;
    }

    public void setShlokas(int type,List<Shloka> shlokas) {
        this.contentType=type;
        this.shlokas = shlokas;
    }

    public void setBhajans(int type,List<Bhajan> bhajan) {
        this.contentType=type;
        this.bhajans = bhajan;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        MusicViewHolder viewHolder = (MusicViewHolder) holder;
        viewHolder.itemView.setOnClickListener(v -> handleItemClick(position, v));

        // The item whose id matches highlightedId gets a highlighted background
        if(contentType==0) {
            Bhajan bhajan = bhajans.get(position);
            viewHolder.binding.tvTitle.setText(bhajan.title);
            viewHolder.binding.tvAuthor.setText(bhajan.author);
            if(highlightedId.equals(bhajan._id))
            viewHolder.binding.itemLayout.setBackgroundResource(R.color.weird_green);
            else
                viewHolder.binding.itemLayout.setBackgroundResource(R.color.white);


        }else if(contentType==1) {
            Mantra mantra = mantras.get(position);
            viewHolder.binding.tvTitle.setText(mantra.title);
            viewHolder.binding.tvAuthor.setText(mantra.author);
            if(highlightedId.equals(mantra._id))
                viewHolder.binding.itemLayout.setBackgroundResource(R.color.weird_green);
            else
                viewHolder.binding.itemLayout.setBackgroundResource(R.color.white);

        }else if(contentType==2) {
            Shloka shloka = shlokas.get(position);
            viewHolder.binding.tvTitle.setText(shloka.title);
            viewHolder.binding.tvAuthor.setText(shloka.author);
            if(highlightedId.equals(shloka._id))
                viewHolder.binding.itemLayout.setBackgroundResource(R.color.weird_green);
            else
                viewHolder.binding.itemLayout.setBackgroundResource(R.color.white);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FestivalMusiclistLayoutBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.festival_musiclist_layout, parent,false);
        return new MusicViewHolder(binding);
    }

    /**
     * Receives the adapter position and the contentType at the moment of the tap.
     */
    public interface ItemClickListener {
        void onItemClick(int pos,int contentType);
    }
    /**
     * Keeps the row binding so onBindViewHolder can reach the row's views.
     */
    static class MusicViewHolder extends RecyclerView.ViewHolder {
        FestivalMusiclistLayoutBinding binding;
        public MusicViewHolder(@NonNull FestivalMusiclistLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
