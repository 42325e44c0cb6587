/*
 * Binding for the fragment_mangalika layout that holds a loader, a content container and a
 * MangalikRoot result. Instances come from the static inflate methods. The result is pushed in
 * through the abstract setMangalik and read back with getMangalik, which returns null until an
 * implementation stores one.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.kundali.data.network.models.response.MangalikRoot;
import com.panchang.malayalamcalender.R;

public abstract class MangalikFragmentBinding extends ViewDataBinding {
    /**
     * The constructor takes container first and loader second, the reverse of the field order
     * here.
     */
    @NonNull
    public final LinearLayout loader;
  public final LinearLayout container;

  protected MangalikRoot mangalik;

  protected MangalikFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout loader) {
    super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
    this.container = container;
  }

  public abstract void setMangalik(MangalikRoot mangalik);

  public static MangalikFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so callers can skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MangalikFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and the caller adds the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mangalika, root, attachToRoot, component);
  }

    @Nullable
    public MangalikRoot getMangalik() {
        return mangalik;
    }
}
