/*
 * Binds the min/max price dialog layout to typed fields, so callers can read the two price inputs,
 * their labels, the error text, the product count and the controls without repeated lookups.
 * Callers get an instance only through inflate or bind. inflate builds the view tree and hands it
 * to bind, which resolves the nine children in a fixed order and fails on the first one absent.
 * All fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class DialogMinMaxPriceLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioButton btnApplyPricerange;

  @NonNull
  public final AjioEditText etPriceMaxval;

  @NonNull
  public final AjioEditText etPriceMinval;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final AjioTextView tvMinmaxError;

  @NonNull
  public final AjioTextView tvPriceMaxval;

  @NonNull
  public final AjioTextView tvPriceMinmaxClear;

  @NonNull
  public final AjioTextView tvPriceMinval;

  @NonNull
  public final AjioTextView tvPriceProductsCount;

  private DialogMinMaxPriceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AjioButton btnApplyPricerange, @NonNull AjioEditText etPriceMaxval,
      @NonNull AjioEditText etPriceMinval, @NonNull ImageView ivCancel,
      @NonNull AjioTextView tvMinmaxError, @NonNull AjioTextView tvPriceMaxval,
      @NonNull AjioTextView tvPriceMinmaxClear, @NonNull AjioTextView tvPriceMinval,
      @NonNull AjioTextView tvPriceProductsCount) {
    this.rootView = rootView;
    this.btnApplyPricerange = btnApplyPricerange;
    this.etPriceMaxval = etPriceMaxval;
    this.etPriceMinval = etPriceMinval;
    this.ivCancel = ivCancel;
    this.tvMinmaxError = tvMinmaxError;
    this.tvPriceMaxval = tvPriceMaxval;
    this.tvPriceMinmaxClear = tvPriceMinmaxClear;
    this.tvPriceMinval = tvPriceMinval;
    this.tvPriceProductsCount = tvPriceProductsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinMaxPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinMaxPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, while parent is still used to build layout params. Attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_min_max_price_layout, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinMaxPriceLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step assigns id before searching, so a break leaves id at the step that failed. The
    // return inside the block is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.btn_apply_pricerange;
      AjioButton btnApplyPricerange = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPricerange == null) {
        break missingId;
      }

      id = R.id.et_price_maxval;
      AjioEditText etPriceMaxval = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMaxval == null) {
        break missingId;
      }

      id = R.id.et_price_minval;
      AjioEditText etPriceMinval = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMinval == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_minmax_error;
      AjioTextView tvMinmaxError = ViewBindings.findChildViewById(rootView, id);
      if (tvMinmaxError == null) {
        break missingId;
      }

      id = R.id.tv_price_maxval;
      AjioTextView tvPriceMaxval = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMaxval == null) {
        break missingId;
      }

      id = R.id.tv_price_minmax_clear;
      AjioTextView tvPriceMinmaxClear = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMinmaxClear == null) {
        break missingId;
      }

      id = R.id.tv_price_minval;
      AjioTextView tvPriceMinval = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMinval == null) {
        break missingId;
      }

      id = R.id.tv_price_products_count;
      AjioTextView tvPriceProductsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceProductsCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new DialogMinMaxPriceLayoutBinding((LinearLayout) rootView, btnApplyPricerange,
          etPriceMaxval, etPriceMinval, ivCancel, tvMinmaxError, tvPriceMaxval, tvPriceMinmaxClear,
          tvPriceMinval, tvPriceProductsCount);
    }
    // Example: if btn_apply_pricerange is found but et_price_maxval is not, the break leaves id at
    // R.id.et_price_maxval. getResourceName then expands it to its full name, in the form
    // package:id/et_price_maxval, which follows the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
