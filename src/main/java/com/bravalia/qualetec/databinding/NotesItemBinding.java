/*
 * Base binding for one note row. It holds the title, description and date views plus the bound
 * EntityNotes. A subclass implements setNote and writes mNote, which getNote returns. The static
 * inflate builds item_notes_home and wraps it in an ItemNotesHomeBinding.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.database.entities.EntityNotes;
import com.panchang.malayalamcalender.R;

/**
 * One note in the notes list: title, description and the note's date.
 */
public abstract class NotesItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDate;
    /**
     * Written by the subclass's setNote. It stays null until a note is set.
     */
    @Nullable
    protected EntityNotes mNote;

    protected NotesItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView tvDescription, TextView tvDate) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvDate = tvDate;
    }

    public abstract void setNote(@Nullable EntityNotes note);

    @Nullable
    public EntityNotes getNote() {
        return mNote;
    }

    @NonNull
    public static NotesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always inflated without attaching, so root only supplies layout parameters here.
        View view = inflater.inflate(R.layout.item_notes_home, root, false);
        // The view is added by hand only when attaching is asked for and a parent exists, so a
        // null root with attachToRoot true returns a detached view.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Built with the default binding component that DataBindingUtil holds.
        return new ItemNotesHomeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static NotesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
