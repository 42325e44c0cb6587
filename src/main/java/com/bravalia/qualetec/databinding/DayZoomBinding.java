/*
 * Binds a CustomRelativeLayout root that embeds the layout_date_zoom layout as a nested
 * PanchangDetailBinding2, plus one more view found by id. The nested binding is registered as
 * contained and observed as local field 0. Invalidation, pending checks and rebinds are all passed
 * on to it, so this binding counts as dirty whenever it or the nested one is.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.calendar.CustomRelativeLayout;
import com.panchang.malayalamcalender.R;

public class DayZoomBinding extends CustomLayoutBinding {
  private static final IncludedLayouts includes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are three slots: the root at 0, the id-mapped view at 1, and the included layout's
    // binding at 2. The include sits inside the view at slot 0.
    includes = new IncludedLayouts(3);
    includes.setIncludes(0, 
            new String[] {"layout_date_zoom"},
            new int[] {2},
            new int[] {R.layout.layout_date_zoom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.day_zoom_native_adv_layout, 1);
  }

  private long mDirtyFlags = -1L;

  public DayZoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
  }

  private DayZoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 is the single slot watched through onFieldChange.
    super(bindingComponent, root, 1, (CustomRelativeLayout) bindings[0], (View) bindings[1], (PanchangDetailBinding2) bindings[2]);
    this.customLayout.setTag(null);
    setContainedBinding(this.contentBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    // The nested binding is invalidated as well, so a full refresh redraws its content too.
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onZoomLayoutChanged((PanchangDetailBinding2) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets bit 0x1 and reports a change. Any other id is ignored and returns false.
   */
  private boolean onZoomLayoutChanged(PanchangDetailBinding2 ZoomLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the nested binding's pending work in the same pass as this one.
    executeBindingsOn(contentBinding);
  }
}
