/*
 * Fills a notes row from an EntityNotes. setNote stores the note, sets bit 0x1 and requests a
 * rebind, and executeBindings writes the title, description and formatted date. setVariable
 * refuses every id, so only setNote binds a note. onFieldChange accepts any reported field change
 * and asks for another full pass.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.database.entities.EntityNotes;
import com.panchang.malayalamcalender.R;

/**
 * Shows the bound note's title, description and date (dd-MM-yyyy); an unset note shows nothing.
 */
public class ItemNotesHomeBinding extends NotesItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    public ItemNotesHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, then the title, description and date views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNotesHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDescription.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is set by no other method; it only makes the flags non-zero so a pass is
            // pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused; setNote is the only way in.
        return false;
    }

    @Override
    public void setNote(@Nullable EntityNotes note) {
        this.mNote = note;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Any field id sets bit 0x4, and returning true asks the framework to rebind.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before mNote is read, so a change during the pass schedules a
            // fresh one.
            mDirtyFlags = 0;
        }
        this.tvTitle.setText(mNote != null ? mNote.getTitle() : null);
        this.tvDescription.setText(mNote != null ? mNote.getDescription() : null);
        // The date uses Utils.getStringeByDate with the pattern dd-MM-yyyy. A null note or null
        // date clears the text instead of calling the formatter.
        this.tvDate.setText(mNote != null && mNote.getNotesDate() != null ? Utils.getStringeByDate(mNote.getNotesDate(), "dd-MM-yyyy") : null);
    }
}
