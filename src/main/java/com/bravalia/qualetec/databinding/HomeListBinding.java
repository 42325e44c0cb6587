/*
 * Binds a screen made of a FrameLayout root, an inner LinearLayout that embeds ad_layout as an
 * AdContainerBinding, an icon image, a list and two message text views. The embedded binding is
 * contained and observed as local field 0, and invalidation, pending checks and rebinds pass
 * through to it. Taps on the icon go through a PositionClickListener to onItemClick, which
 * forwards them to whatever handler setClickHandler last stored.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.click.PositionClickListener;
import com.panchang.malayalamcalender.R;

public class HomeListBinding extends ToolbarRecyclerBinding implements PositionClickListener.ClickCallback {
  private static final IncludedLayouts includes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are eight slots: 0 is the root, 1 the inner layout holding the include, 2 the icon, 3
    // the included ad binding, and 4 to 7 the views found by id.
    includes = new IncludedLayouts(8);
    includes.setIncludes(1, 
            new String[] {"ad_layout"},
            new int[] {3},
            new int[] {R.layout.ad_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_parent_layout, 4);
    sViewsWithIds.put(R.id.rv_list, 5);
    sViewsWithIds.put(R.id.tv_empty, 6);
    sViewsWithIds.put(R.id.tv_no_net, 7);
  }

  private final FrameLayout rootFrame;

  private final LinearLayout contentLayout;

  private final OnClickListener clickListener1;

  /**
   * The bits mean: 0x1 the ad binding changed, 0x2 a new click handler, 0x4 a full invalidation.
   * The field starts at -1, so every bit is pending until invalidateAll sets it to 4.
   */
  private long mDirtyFlags = -1L;

  public HomeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
  }

  private HomeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 is the ad binding, watched through onFieldChange.
    super(bindingComponent, root, 1, (AdContainerBinding) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
    setContainedBinding(this.toolbarBinding);
    this.iconImage.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    // The id 1 comes back as sourceId in onItemClick, which ignores it because this is the only
    // listener.
    this.clickListener1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setClickHandler(@Nullable OnViewClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAdLayoutChanged((AdContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onAdLayoutChanged(AdContainerBinding AdLayout, int fieldId) {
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

  /**
   * Forwards the tap only when a handler is present. The flag is true exactly when ClickHandler is
   * non-null.
   */
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    OnViewClickListener ClickHandler = mClickHandler;
    boolean ClickHandlerJavaLangObjectNull = false;
    if (ClickHandler != null) {
      ClickHandlerJavaLangObjectNull = true;
    }
    if (ClickHandlerJavaLangObjectNull) {
        ClickHandler.onClick(callbackArg_0);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The icon's listener is attached only on a full invalidation. A handler change (bit 0x2)
    // needs no rewiring, because onItemClick reads mClickHandler when the tap happens.
    if ((dirtyFlags & 0x4L) != 0) {
        this.iconImage.setOnClickListener(clickListener1);
    }
    // Also runs the included ad binding's pending work in this pass.
    executeBindingsOn(toolbarBinding);
  }
}
