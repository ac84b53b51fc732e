/*
 * Gives typed access to the views of an order-confirmation product row: an image area, a data
 * area, and text fields for name, price, size, quantity and delivery. The inflate overloads create
 * the tree from the layout resource and pass it to bind, which looks up each required child by id
 * and feeds them to the private constructor. bind returns a binding only when every view was
 * found; otherwise it throws, naming the first missing id. The binding keeps no state beyond these
 * view references.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowOrderConfirmProductBinding implements ViewBinding {
  /**
   * Top view of the row, a RelativeLayout; getRoot returns it, and unlike the other fields it is
   * not found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final LinearLayout rowCartProduct;

  @NonNull
  public final LinearLayout rowOrderConfirmContainer;

  /**
   * Kept as a plain View because the divider is only shown, hidden or positioned, so no subtype is
   * needed.
   */
  @NonNull
  public final View rowOrderConfirmDivider;

  @NonNull
  public final ImageView rowOrderConfirmImvProduct;

  @NonNull
  public final RelativeLayout rowOrderConfirmLayoutQuantity;

  @NonNull
  public final RelativeLayout rowOrderConfirmLayoutSize;

  @NonNull
  public final AjioTextView rowOrderConfirmLblExclusive;

  @NonNull
  public final AjioTextView rowOrderConfirmLblQuantity;

  @NonNull
  public final AjioTextView rowOrderConfirmLblSize;

  @NonNull
  public final AjioTextView rowOrderConfirmTvDelivery;

  @NonNull
  public final AjioTextView rowOrderConfirmTvName;

  @NonNull
  public final AjioTextView rowOrderConfirmTvPrice;

  @NonNull
  public final AjioTextView rowOrderConfirmTvQuantity;

  @NonNull
  public final AjioTextView rowOrderConfirmTvSize;

  @NonNull
  public final AjioTextView rowOrderConfirmTvUniSize;

  /**
   * Private, so instances come only from bind, which supplies a found view for every parameter and
   * keeps each NonNull field set.
   */
  private RowOrderConfirmProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dataLayout, @NonNull RelativeLayout imgLayout,
      @NonNull LinearLayout rowCartProduct, @NonNull LinearLayout rowOrderConfirmContainer,
      @NonNull View rowOrderConfirmDivider, @NonNull ImageView rowOrderConfirmImvProduct,
      @NonNull RelativeLayout rowOrderConfirmLayoutQuantity,
      @NonNull RelativeLayout rowOrderConfirmLayoutSize,
      @NonNull AjioTextView rowOrderConfirmLblExclusive,
      @NonNull AjioTextView rowOrderConfirmLblQuantity,
      @NonNull AjioTextView rowOrderConfirmLblSize, @NonNull AjioTextView rowOrderConfirmTvDelivery,
      @NonNull AjioTextView rowOrderConfirmTvName, @NonNull AjioTextView rowOrderConfirmTvPrice,
      @NonNull AjioTextView rowOrderConfirmTvQuantity, @NonNull AjioTextView rowOrderConfirmTvSize,
      @NonNull AjioTextView rowOrderConfirmTvUniSize) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.imgLayout = imgLayout;
    this.rowCartProduct = rowCartProduct;
    this.rowOrderConfirmContainer = rowOrderConfirmContainer;
    this.rowOrderConfirmDivider = rowOrderConfirmDivider;
    this.rowOrderConfirmImvProduct = rowOrderConfirmImvProduct;
    this.rowOrderConfirmLayoutQuantity = rowOrderConfirmLayoutQuantity;
    this.rowOrderConfirmLayoutSize = rowOrderConfirmLayoutSize;
    this.rowOrderConfirmLblExclusive = rowOrderConfirmLblExclusive;
    this.rowOrderConfirmLblQuantity = rowOrderConfirmLblQuantity;
    this.rowOrderConfirmLblSize = rowOrderConfirmLblSize;
    this.rowOrderConfirmTvDelivery = rowOrderConfirmTvDelivery;
    this.rowOrderConfirmTvName = rowOrderConfirmTvName;
    this.rowOrderConfirmTvPrice = rowOrderConfirmTvPrice;
    this.rowOrderConfirmTvQuantity = rowOrderConfirmTvQuantity;
    this.rowOrderConfirmTvSize = rowOrderConfirmTvSize;
    this.rowOrderConfirmTvUniSize = rowOrderConfirmTvUniSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static RowOrderConfirmProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; pass the
    // parent through the other overload when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderConfirmProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here supplies layout params for the root while attachToRoot false leaves
    // adding it to the caller.
    View root = inflater.inflate(R.layout.row_order_confirm_product, parent, false);
    // attachToParent true needs a non-null parent, because it is used to add the root right away.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderConfirmProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set, for the error below.
    int id;
    // Ids are checked in this fixed order, starting with the data layout, so with several absent
    // the exception names the earliest one in this sequence.
    missingId: {
      id = R.id.data_layout;
      // Finds the view with this id among the root's descendants, cast to the declared type; null
      // means the layout has no such id.
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.row_cart_product;
      LinearLayout rowCartProduct = ViewBindings.findChildViewById(rootView, id);
      if (rowCartProduct == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_container;
      LinearLayout rowOrderConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmContainer == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_divider;
      // Looked up as a plain View, so any view type in the layout satisfies this lookup.
      View rowOrderConfirmDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmDivider == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_imv_product;
      ImageView rowOrderConfirmImvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmImvProduct == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_layout_quantity;
      RelativeLayout rowOrderConfirmLayoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmLayoutQuantity == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_layout_size;
      RelativeLayout rowOrderConfirmLayoutSize = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmLayoutSize == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_lbl_exclusive;
      AjioTextView rowOrderConfirmLblExclusive = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmLblExclusive == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_lbl_quantity;
      AjioTextView rowOrderConfirmLblQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmLblQuantity == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_lbl_size;
      AjioTextView rowOrderConfirmLblSize = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmLblSize == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_tv_delivery;
      AjioTextView rowOrderConfirmTvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmTvDelivery == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_tv_name;
      AjioTextView rowOrderConfirmTvName = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmTvName == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_tv_price;
      AjioTextView rowOrderConfirmTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmTvPrice == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_tv_quantity;
      AjioTextView rowOrderConfirmTvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmTvQuantity == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_tv_size;
      AjioTextView rowOrderConfirmTvSize = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmTvSize == null) {
        break missingId;
      }

      id = R.id.row_order_confirm_tv_uni_size;
      AjioTextView rowOrderConfirmTvUniSize = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderConfirmTvUniSize == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a layout whose top view is not a
      // RelativeLayout fails here with ClassCastException instead of a missing-id error.
      return new RowOrderConfirmProductBinding((RelativeLayout) rootView, dataLayout, imgLayout,
          rowCartProduct, rowOrderConfirmContainer, rowOrderConfirmDivider,
          rowOrderConfirmImvProduct, rowOrderConfirmLayoutQuantity, rowOrderConfirmLayoutSize,
          rowOrderConfirmLblExclusive, rowOrderConfirmLblQuantity, rowOrderConfirmLblSize,
          rowOrderConfirmTvDelivery, rowOrderConfirmTvName, rowOrderConfirmTvPrice,
          rowOrderConfirmTvQuantity, rowOrderConfirmTvSize, rowOrderConfirmTvUniSize);
    }
    // Converts the id left set by the break into its resource name, of the form package:id/entry,
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with that name, so a layout missing a required view fails
    // when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
