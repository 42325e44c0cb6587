/*
 * Holds the views of a form with name, date, time and place inputs, each a TextInputEditText
 * inside its own TextInputLayout. The form also has save and cancel buttons, a switch, a
 * RecyclerView, dividers and two included layouts. A CheckListEditViewModel and an
 * OnViewClickListener are bound through the abstract setters, which concrete bindings implement to
 * fill the protected fields. Views are fixed at construction, so only the two bound objects change
 * over the binding's life.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.viewmodel.checklist.CheckListEditViewModel;

public abstract class KundaliFormBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Button cancelButton;

  public final Button saveButton;

  public final ImageView iconView;

  public final MaterialCardView cardView;

  public final TextInputEditText nameEdit;

  public final TextInputEditText dateEdit;

  public final TextInputEditText timeEdit;

  public final TextInputEditText placeEdit;

  public final FrameLayout frame;

  /**
   * Included layout of type LoadingBinding, exposed under the name toolbar; searchBar below is a
   * LayoutToolbarBinding include.
   */
  public final LoadingBinding toolbar;

  public final SwitchCompat switchView;

  public final RecyclerView recyclerView;

  public final TextInputLayout nameLayout;

  public final TextInputLayout dateLayout;

  public final TextInputLayout timeLayout;

  public final TextInputLayout placeLayout;

  public final LayoutToolbarBinding searchBar;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * Both bound objects start null and are filled only by the implementing setters.
   */
  protected CheckListEditViewModel viewModel;

  protected OnViewClickListener listener;

  /**
   * Arguments map to fields by position, so a subclass must pass views in this exact order; the
   * four TextInputEditText arguments share a type, so swapping two still compiles but binds name,
   * date, time or place to the wrong field. For instance the seventh view argument becomes
   * dateEdit.
   */
  protected KundaliFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button cancelButton, Button saveButton, ImageView iconView,
      MaterialCardView cardView, TextInputEditText nameEdit, TextInputEditText dateEdit,
      TextInputEditText timeEdit, TextInputEditText placeEdit, AppCompatImageView imageView,
      FrameLayout frame, LoadingBinding toolbar, SwitchCompat switchView, RecyclerView recyclerView,
      NestedScrollView scrollView, TextInputLayout nameLayout, TextInputLayout dateLayout,
      TextInputLayout timeLayout, TextInputLayout placeLayout, LayoutToolbarBinding searchBar,
      TextView labelView, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.iconView = iconView;
    this.cardView = cardView;
    this.nameEdit = nameEdit;
    this.dateEdit = dateEdit;
    this.timeEdit = timeEdit;
    this.placeEdit = placeEdit;
    this.frame = frame;
    this.toolbar = toolbar;
    this.switchView = switchView;
    this.recyclerView = recyclerView;
    this.nameLayout = nameLayout;
    this.dateLayout = dateLayout;
    this.timeLayout = timeLayout;
    this.placeLayout = placeLayout;
    this.searchBar = searchBar;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setViewModel(CheckListEditViewModel viewModel);

  public abstract void setListener(OnViewClickListener listener);
}
