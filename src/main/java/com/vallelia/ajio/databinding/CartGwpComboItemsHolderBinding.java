/*
 * Wraps the combo items holder layout, a ConstraintLayout root holding a product image and its
 * container, in typed references. inflate builds the view tree and hands it to bind, which checks
 * each child and throws naming the first one not found.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class CartGwpComboItemsHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final RelativeLayout productImgContainer;

  private CartGwpComboItemsHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImg, @NonNull RelativeLayout productImgContainer) {
    this.rootView = rootView;
    this.productImg = productImg;
    this.productImgContainer = productImgContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartGwpComboItemsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartGwpComboItemsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.cart_gwp_combo_items_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartGwpComboItemsHolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // The image is checked before its container, so with both absent only productImg is
      // reported.
      id = R.id.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productImgContainer;
      RelativeLayout productImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImgContainer == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new CartGwpComboItemsHolderBinding((ConstraintLayout) rootView, productImg,
          productImgContainer);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
