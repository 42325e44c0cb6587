/*
 * Binds the music player controls, with five buttons wired to two listeners: an
 * OnViewClickListener for ids 1 and 2, and a MediaServiceCallback for repeat, shuffle and next.
 * Each button gets a PositionClickListener built with this object and a fixed id, and onItemClick
 * reads the current listener fields at click time and dispatches on that id. The dirty flags hold
 * one bit per setter plus a full-rebind bit, and executeBindings attaches the click listeners only
 * when the full-rebind bit is set.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.click.PositionClickListener;
import com.panchang.malayalamcalender.R;
import com.lanmevo.mantra.musicplayer.MediaServiceCallback;

public class MusicPlayerBinding2 extends MusicPlayerBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 10 come from ids; slots 0 to 5 are not listed, so mapBindings finds them through
     * the layout's tags.
     */
    private static final SparseIntArray viewIndexById;

    static {
        sIncludes = null;
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.tv_title, 6);
        viewIndexById.put(R.id.progress, 7);
        viewIndexById.put(R.id.player_seek_bar, 8);
        viewIndexById.put(R.id.tv_progressTime, 9);
        viewIndexById.put(R.id.tv_totaltime, 10);
    }

    private final View.OnClickListener clickListenerFive;

    private final View.OnClickListener clickListenerThree;

    private final View.OnClickListener clickListenerFour;

    private final View.OnClickListener clickListenerOne;

    private final View.OnClickListener clickListenerTwo;

    /**
     * Bit 1 means musicViewModel changed, bit 2 means viewModel changed, and bit 4 means a full
     * rebind; only bit 4 leads to work on views.
     */
    private long dirtyFlags;

    public MusicPlayerBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, viewIndexById));
    }

    private MusicPlayerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must match the layout, or a ClassCastException is thrown here.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (ImageButton) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[5], (ImageButton) bindings[3], (AppCompatSeekBar) bindings[8], (ImageButton) bindings[4], (ProgressBar) bindings[7], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[6]);
        this.dirtyFlags = -1;
        this.llMusicView.setTag(null);
        this.preview.setTag(null);
        this.playPause.setTag(null);
        this.next.setTag(null);
        this.repeat.setTag(null);
        this.shuffle.setTag(null);
        setRootTag(view);
        // These ids must match onItemClick: 1 and 2 call onClick on viewModel, 3 calls repeat, 4
        // calls shuffle and 5 calls playNext.
        this.clickListenerFive = new PositionClickListener(this, 5);
        this.clickListenerThree = new PositionClickListener(this, 3);
        this.clickListenerFour = new PositionClickListener(this, 4);
        this.clickListenerOne = new PositionClickListener(this, 1);
        this.clickListenerTwo = new PositionClickListener(this, 2);
        // Sets the flags to 4, replacing the -1 above, so the first pass attaches all five
        // listeners.
        invalidateAll();
    }

    @Override
    public void setMusicViewModel(MediaServiceCallback callback) {
        this.mMusicViewModel = callback;
        synchronized (this) {
            // The OR keeps other pending bits; with 4 pending, this makes 5.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OnViewClickListener onViewClickListener) {
        this.mViewModel = onViewClickListener;
        synchronized (this) {
            // For example, after a pass has cleared the flags, this leaves 2, so the next pass
            // skips the listener block and changes no view.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    // Ids 1 and 2 go to the view click listener, 3 to 5 to the media callback.
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Cases 3 to 5 leave this unassigned and return inside the switch; only cases 1 and 2
        // reach the call at the end.
        OnViewClickListener onViewClickListener;
        boolean hasListener = false;
        switch (sourceId) {
            case 1:
                onViewClickListener = this.mViewModel;
                if (onViewClickListener != null) {
                    hasListener = true;
                }
                // A null mViewModel drops the click, here and in case 2.
                if (!hasListener) {
                    return;
                }
                break;
            case 2:
                onViewClickListener = this.mViewModel;
                if (onViewClickListener != null) {
                    hasListener = true;
                }
                if (!hasListener) {
                    return;
                }
                break;
            case 3:
                MediaServiceCallback musicViewModel = this.mMusicViewModel;
                if (musicViewModel != null) {
                    hasListener = true;
                }
                // A null mMusicViewModel drops the click, and cases 4 and 5 do the same.
                if (hasListener) {
                    musicViewModel.onRepeatClicked();
                    return;
                }
                return;
            case 4:
                MediaServiceCallback musicViewModel2 = this.mMusicViewModel;
                if (musicViewModel2 != null) {
                    hasListener = true;
                }
                if (hasListener) {
                    musicViewModel2.onShuffleClicked();
                    return;
                }
                return;
            case 5:
                MediaServiceCallback musicViewModel3 = this.mMusicViewModel;
                if (musicViewModel3 != null) {
                    hasListener = true;
                }
                if (hasListener) {
                    musicViewModel3.playNext();
                    return;
                }
                return;
            default:
                return;
        }
        // Reached only from cases 1 and 2 with a non-null listener; the clicked view is passed
        // through, and it is the only way the listener can tell preview from playPause.
        onViewClickListener.onClick(view);
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so both variables are set only through their typed setters.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops bits 1 and 2, which executeBindings never tests.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a setter that runs during
            // this pass marks the binding again for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Click listeners are attached only on a full rebind.
        if ((flags & 4) != 0) {
            // preview and playPause go to the view listener with ids 1 and 2; next, repeat and
            // shuffle go to the media callback with ids 5, 3 and 4.
            this.preview.setOnClickListener(this.clickListenerOne);
            this.playPause.setOnClickListener(this.clickListenerTwo);
            this.next.setOnClickListener(this.clickListenerFive);
            this.repeat.setOnClickListener(this.clickListenerThree);
            this.shuffle.setOnClickListener(this.clickListenerFour);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }
}
