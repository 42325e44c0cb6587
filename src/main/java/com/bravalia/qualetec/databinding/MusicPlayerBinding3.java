/*
 * Base binding for the player controller screen. It holds one nested BottomSheetControllerBinding
 * for the bottom sheet's controls and inflates fragment_player_controller through DataBindingUtil.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * The player screen part: a bottom sheet with the song, its progress and the controls.
 */
public abstract class MusicPlayerBinding3 extends ViewDataBinding {

    /**
     * The sheet's own views are reached through this nested binding, not through fields here.
     */
    public final BottomSheetControllerBinding bottomSheetController;

    protected MusicPlayerBinding3(Object bindingComponent, View root, int localFieldCount,
            BottomSheetControllerBinding bottomSheetController) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetController = bottomSheetController;
    }

    public static MusicPlayerBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the view is added to root, and the returned binding is typed
        // as this class by DataBindingUtil's generic result.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_player_controller, root, attachToRoot);
    }
}
