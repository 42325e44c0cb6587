/*
 * Binding base for the item_attach row: it holds the name text, the remove icon and the MediaFile
 * shown. inflate creates the concrete binding through DataBindingUtil, and a subclass implements
 * setItem to fill the views.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.ui.events.MediaFile;
import com.panchang.malayalamcalender.R;

/**
 * One attachment row of the event form (layout item_attach): the file's name and a remove button.
 */
public abstract class FileItemBinding extends ViewDataBinding {
    public final TextView fileName;
    public final ImageView removeButton;

    /**
     * Read by getItem; only subclasses can assign it, so it stays null until one does.
     */
    protected MediaFile mItem;

    protected FileItemBinding(Object bindingComponent, View root, int localFieldCount, TextView fileName, ImageView removeButton) {
        super(bindingComponent, root, localFieldCount);
        this.fileName = fileName;
        this.removeButton = removeButton;
    }

    @NonNull
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks the binding class up by layout id; with attachToRoot false the row gets root's
        // layout params but is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_attach, root, attachToRoot);
    }

    public MediaFile getItem() {
        return mItem;
    }

    public abstract void setItem(MediaFile item);
}
