/*
 * Declares the nine typed view fields of the gwp bottom sheet row and a protected constructor that
 * a generated subclass calls with the views already found; being final, each field is set once and
 * keeps that view.
 */
package com.vallelia.ajio.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

/**
 * Field holders for the row_ajio_gwp_bottom_sheet layout; RowAjioGwpBottomSheetBindingImpl maps the inflated views into them, each
 * field the view with the id its name spells.
 */
public abstract class RowAjioGwpBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeDialog;

  @NonNull
  public final ConstraintLayout dlprLayoutContent;

  @NonNull
  public final AjioTextView idCartGwpCombo;

  /**
   * Two RecyclerViews, idCartGwpComboList and idCartGwpList, share a type, as do the three
   * ConstraintLayouts, so their order in the constructor is the only thing telling them apart.
   */
  @NonNull
  public final RecyclerView idCartGwpComboList;

  @NonNull
  public final ImageView idCartGwpImg;

  @NonNull
  public final RecyclerView idCartGwpList;

  @NonNull
  public final AjioTextView idCartGwpTitle;

  @NonNull
  public final ConstraintLayout idComboRootView;

  @NonNull
  public final ConstraintLayout idConstraintGwpList;

  protected RowAjioGwpBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeDialog, ConstraintLayout dlprLayoutContent, AjioTextView idCartGwpCombo, RecyclerView idCartGwpComboList, ImageView idCartGwpImg, RecyclerView idCartGwpList, AjioTextView idCartGwpTitle, ConstraintLayout idComboRootView, ConstraintLayout idConstraintGwpList) {
    // Passes the binding component, root and local field count unchanged to ViewDataBinding before
    // storing the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialog = closeDialog;
    this.dlprLayoutContent = dlprLayoutContent;
    this.idCartGwpCombo = idCartGwpCombo;
    this.idCartGwpComboList = idCartGwpComboList;
    this.idCartGwpImg = idCartGwpImg;
    this.idCartGwpList = idCartGwpList;
    this.idCartGwpTitle = idCartGwpTitle;
    this.idComboRootView = idComboRootView;
    this.idConstraintGwpList = idConstraintGwpList;
  }
}
