/*
 * Holds typed references to the five views of the row_retrypayment layout: a product image and
 * four AjioTextView fields for brand, name, size and actual cost. Either inflate overload builds
 * the view tree and passes its root to bind. bind finds each child by id and hands them all, with
 * the root cast to ConstraintLayout, to the private constructor. Every field is final and non-null
 * once a binding exists, because bind throws rather than return a partial binding.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowRetrypaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final AjioTextView itemActualCost;

  @NonNull
  public final AjioTextView itemName;

  @NonNull
  public final AjioTextView size;

  @NonNull
  public final AjioTextView tvBrand;

  private RowRetrypaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgProduct, @NonNull AjioTextView itemActualCost,
      @NonNull AjioTextView itemName, @NonNull AjioTextView size, @NonNull AjioTextView tvBrand) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.itemActualCost = itemActualCost;
    this.itemName = itemName;
    this.size = size;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRetrypaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRetrypaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so its layout params apply to the root; attaching is
    // done by the next step so the root is added once.
    View root = inflater.inflate(R.layout.row_retrypayment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the one-argument
      // overload passes null together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRetrypaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so the error names only that
    // view: if both item_name and size are missing, the message cites item_name.
    missingId: {
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, R.id.img_product);
      if (imgProduct == null) {
        id = R.id.img_product;
        break missingId;
      }

      AjioTextView itemActualCost = ViewBindings.findChildViewById(rootView, R.id.item_actual_cost);
      if (itemActualCost == null) {
        id = R.id.item_actual_cost;
        break missingId;
      }

      AjioTextView itemName = ViewBindings.findChildViewById(rootView, R.id.item_name);
      if (itemName == null) {
        id = R.id.item_name;
        break missingId;
      }

      AjioTextView size = ViewBindings.findChildViewById(rootView, R.id.size);
      if (size == null) {
        id = R.id.size;
        break missingId;
      }

      AjioTextView tvBrand = ViewBindings.findChildViewById(rootView, R.id.tv_brand);
      if (tvBrand == null) {
        id = R.id.tv_brand;
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new RowRetrypaymentBinding((ConstraintLayout) rootView, imgProduct, itemActualCost,
          itemName, size, tvBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
