/*
 * Abstract binding for a music-player layout with five ImageButtons, a seek bar, a progress bar
 * and three TextViews. All eleven views are stored as received. Two variables, a
 * MediaServiceCallback and an OnViewClickListener, each have their own abstract setter that a
 * subclass implements.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.lanmevo.mantra.musicplayer.MediaServiceCallback;

public abstract class MusicPlayerBinding extends ViewDataBinding {

    public final LinearLayout llMusicView;
    public final ImageButton next;
    public final ImageButton playPause;
    public final ImageButton preview;
    public final ImageButton repeat;
    public final AppCompatSeekBar seekBar;
    public final ImageButton shuffle;
    public final ProgressBar songProgressBar;
    public final TextView timer;
    public final TextView timer1;
    public final TextView txtTitle;
    /**
     * Both variable fields start null until a subclass assigns them, and this type has no getters
     * for them.
     */
    protected MediaServiceCallback mMusicViewModel;
    protected OnViewClickListener mViewModel;

    /**
     * Each argument goes into the field with the same name, so no view is dropped; a subclass must
     * pass them in exactly this order.
     */
    protected MusicPlayerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llMusicView, ImageButton next, ImageButton playPause, ImageButton preview, ImageButton repeat, AppCompatSeekBar seekBar, ImageButton shuffle, ProgressBar songProgressBar, TextView timer, TextView timer1, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.llMusicView = llMusicView;
        this.next = next;
        this.playPause = playPause;
        this.preview = preview;
        this.repeat = repeat;
        this.seekBar = seekBar;
        this.shuffle = shuffle;
        this.songProgressBar = songProgressBar;
        this.timer = timer;
        this.timer1 = timer1;
        this.txtTitle = txtTitle;
    }

    public abstract void setMusicViewModel(MediaServiceCallback MusicViewModel);

    public abstract void setViewModel(OnViewClickListener ViewModel);
}
