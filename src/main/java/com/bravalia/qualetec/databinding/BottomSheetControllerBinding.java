/*
 * Holds the player bottom sheet's views, found by id inside the given layout, and wires its
 * buttons. Repeat and share pass the clicked view to the click listener, while play/pause, next
 * and previous call the media callback. Both targets are read at click time, so they can be set or
 * replaced at any point. A click with no target set does nothing.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bravalia.qualetec.OnViewClickListener;
import com.lanmevo.mantra.musicplayer.MediaServiceCallback;
import com.panchang.malayalamcalender.R;

/**
 * The player sheet inside fragment_player_controller. Play/pause, next and previous go to the
 * media callback; repeat and share go to the click listener.
 */
public class BottomSheetControllerBinding {

    public final LinearLayout bottomSheet;
    public final ImageView ivPlayPause;
    public final ImageView ivRepeat;
    public final ImageView ivShare;
    public final ImageView ivNext;
    public final ImageView ivPrevious;
    public final ProgressBar progressLoader;
    public final ProgressBar progressBar;
    public final SeekBar seekBar;
    public final TextView tvProgress;
    public final TextView tvCurrentTime;
    public final TextView tvSongName;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    @Nullable
    private OnViewClickListener clickListener;
    @Nullable
    private MediaServiceCallback mediaCallback;

    /**
     * The sheet must contain iv_repeat, iv_share, iv_play_pause, iv_next and iv_previous, because
     * listeners are attached to them here; the other lookups are only stored.
     */
    BottomSheetControllerBinding(LinearLayout bottomSheet) {
        this.bottomSheet = bottomSheet;
        ivPlayPause = bottomSheet.findViewById(R.id.iv_play_pause);
        ivRepeat = bottomSheet.findViewById(R.id.iv_repeat);
        ivShare = bottomSheet.findViewById(R.id.iv_share);
        ivNext = bottomSheet.findViewById(R.id.iv_next);
        ivPrevious = bottomSheet.findViewById(R.id.iv_previous);
        progressLoader = bottomSheet.findViewById(R.id.progress_loader);
        progressBar = bottomSheet.findViewById(R.id.progress_bar);
        seekBar = bottomSheet.findViewById(R.id.seek_bar);
        tvProgress = bottomSheet.findViewById(R.id.tv_progress);
        tvCurrentTime = bottomSheet.findViewById(R.id.tv_current_time);
        tvSongName = bottomSheet.findViewById(R.id.tv_song_name);
        tvTitle = bottomSheet.findViewById(R.id.tv_title);
        tvSubtitle = bottomSheet.findViewById(R.id.tv_subtitle);
        // Repeat and share share one handler, so the listener tells them apart by the view it
        // receives.
        ivRepeat.setOnClickListener(this::onViewClick);
        ivShare.setOnClickListener(this::onViewClick);
        ivPlayPause.setOnClickListener(view -> {
            // Checked on every click because the callback may be set after construction or cleared
            // with null.
            if (mediaCallback != null) {
                mediaCallback.togglePlayPause();
            }
        });
        ivNext.setOnClickListener(view -> {
            if (mediaCallback != null) {
                mediaCallback.playNext();
            }
        });
        ivPrevious.setOnClickListener(view -> {
            if (mediaCallback != null) {
                mediaCallback.playPrevious();
            }
        });
    }

    private void onViewClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * Null turns repeat and share clicks into no-ops.
     */
    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Null makes the play/pause, next and previous buttons ignore clicks.
     */
    public void setMediaCallback(@Nullable MediaServiceCallback mediaCallback) {
        this.mediaCallback = mediaCallback;
    }
}
