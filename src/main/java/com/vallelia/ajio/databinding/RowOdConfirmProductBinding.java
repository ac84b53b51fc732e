/*
 * Wraps the views of the row_od_confirm_product layout so callers reach them through typed final
 * fields instead of repeated lookups. The two inflate overloads create the view tree and hand its
 * root to bind. bind finds nineteen required descendants by id and either builds the binding or
 * throws, naming the first id it could not find. Every field is set once in the private
 * constructor, so a binding can't be changed after it is built and can only be obtained through
 * inflate or bind. getRoot returns the top-level ConstraintLayout under which all of them were
 * found.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.ConfirmOrderShipmentTrack;
import com.vallelia.ajio.customviews.widgets.ProductRateWidget;

/**
 * Holds one inflated product row; implementing ViewBinding lets generic code call getRoot without
 * knowing this concrete type.
 */
public final class RowOdConfirmProductBinding implements ViewBinding {
  /**
   * The layout's root, private and exposed only through getRoot; bind casts the view it receives
   * to ConstraintLayout, so that view must be the layout's top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout confirmedMainView;

  @NonNull
  public final ProductRateWidget productRatingWidget;

  @NonNull
  public final AjioRoundedCornerImageView rowOdConfirmImvProduct;

  @NonNull
  public final AjioTextView rowOdConfirmLblExchange;

  @NonNull
  public final ConfirmOrderShipmentTrack rowOdConfirmShipmentTracking;

  @NonNull
  public final AjioTextView rowOdConfirmTvAction;

  @NonNull
  public final AjioTextView rowOdConfirmTvBrand;

  @NonNull
  public final AjioTextView rowOdConfirmTvHeader;

  @NonNull
  public final AjioTextView rowOdConfirmTvIncludeFee;

  @NonNull
  public final AjioTextView rowOdConfirmTvPrice;

  @NonNull
  public final AjioTextView rowOdConfirmTvProductDetail;

  @NonNull
  public final AjioTextView rowOdConfirmTvQty;

  @NonNull
  public final AjioTextView rowOdConfirmTvQtyLabel;

  @NonNull
  public final AjioTextView rowOdConfirmTvSize;

  @NonNull
  public final AjioTextView rowOdConfirmTvSizeLabel;

  @NonNull
  public final AjioTextView rowOdConfirmTvStatus;

  @NonNull
  public final AjioTextView rowOdConfirmTvSubStatus;

  /**
   * Despite its name this field is typed ConstraintLayout, matching the view found under
   * R.id.text_view; treat it as a container, not a TextView.
   */
  @NonNull
  public final ConstraintLayout textView;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private RowOdConfirmProductBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout confirmedMainView,
      @NonNull ProductRateWidget productRatingWidget,
      @NonNull AjioRoundedCornerImageView rowOdConfirmImvProduct,
      @NonNull AjioTextView rowOdConfirmLblExchange,
      @NonNull ConfirmOrderShipmentTrack rowOdConfirmShipmentTracking,
      @NonNull AjioTextView rowOdConfirmTvAction, @NonNull AjioTextView rowOdConfirmTvBrand,
      @NonNull AjioTextView rowOdConfirmTvHeader, @NonNull AjioTextView rowOdConfirmTvIncludeFee,
      @NonNull AjioTextView rowOdConfirmTvPrice,
      @NonNull AjioTextView rowOdConfirmTvProductDetail, @NonNull AjioTextView rowOdConfirmTvQty,
      @NonNull AjioTextView rowOdConfirmTvQtyLabel, @NonNull AjioTextView rowOdConfirmTvSize,
      @NonNull AjioTextView rowOdConfirmTvSizeLabel, @NonNull AjioTextView rowOdConfirmTvStatus,
      @NonNull AjioTextView rowOdConfirmTvSubStatus, @NonNull ConstraintLayout textView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.confirmedMainView = confirmedMainView;
    this.productRatingWidget = productRatingWidget;
    this.rowOdConfirmImvProduct = rowOdConfirmImvProduct;
    this.rowOdConfirmLblExchange = rowOdConfirmLblExchange;
    this.rowOdConfirmShipmentTracking = rowOdConfirmShipmentTracking;
    this.rowOdConfirmTvAction = rowOdConfirmTvAction;
    this.rowOdConfirmTvBrand = rowOdConfirmTvBrand;
    this.rowOdConfirmTvHeader = rowOdConfirmTvHeader;
    this.rowOdConfirmTvIncludeFee = rowOdConfirmTvIncludeFee;
    this.rowOdConfirmTvPrice = rowOdConfirmTvPrice;
    this.rowOdConfirmTvProductDetail = rowOdConfirmTvProductDetail;
    this.rowOdConfirmTvQty = rowOdConfirmTvQty;
    this.rowOdConfirmTvQtyLabel = rowOdConfirmTvQtyLabel;
    this.rowOdConfirmTvSize = rowOdConfirmTvSize;
    this.rowOdConfirmTvSizeLabel = rowOdConfirmTvSizeLabel;
    this.rowOdConfirmTvStatus = rowOdConfirmTvStatus;
    this.rowOdConfirmTvSubStatus = rowOdConfirmTvSubStatus;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOdConfirmProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOdConfirmProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params matching the
    // parent's type without attaching; attaching separately below keeps the returned root as the
    // row itself rather than the parent.
    View root = inflater.inflate(R.layout.row_od_confirm_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOdConfirmProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Ids are checked in the constructor's argument order; changing the order only changes which
      // id is reported when more than one is missing.
      id = R.id.barrier;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent; a view found with a different type fails on this assignment with a
      // ClassCastException.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.confirmed_main_view;
      ConstraintLayout confirmedMainView = ViewBindings.findChildViewById(rootView, id);
      if (confirmedMainView == null) {
        break missingId;
      }

      id = R.id.product_rating_widget;
      ProductRateWidget productRatingWidget = ViewBindings.findChildViewById(rootView, id);
      if (productRatingWidget == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_imv_product;
      AjioRoundedCornerImageView rowOdConfirmImvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmImvProduct == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_lbl_exchange;
      AjioTextView rowOdConfirmLblExchange = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmLblExchange == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_shipment_tracking;
      ConfirmOrderShipmentTrack rowOdConfirmShipmentTracking = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmShipmentTracking == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_tv_action;
      AjioTextView rowOdConfirmTvAction = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmTvAction == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_tv_brand;
      AjioTextView rowOdConfirmTvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmTvBrand == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_tv_header;
      AjioTextView rowOdConfirmTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmTvHeader == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_tv_include_fee;
      AjioTextView rowOdConfirmTvIncludeFee = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmTvIncludeFee == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_tv_price;
      AjioTextView rowOdConfirmTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmTvPrice == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_tv_productDetail;
      AjioTextView rowOdConfirmTvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmTvProductDetail == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_tv_qty;
      AjioTextView rowOdConfirmTvQty = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmTvQty == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_tv_qty_label;
      AjioTextView rowOdConfirmTvQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmTvQtyLabel == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_tv_size;
      AjioTextView rowOdConfirmTvSize = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmTvSize == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_tv_size_label;
      AjioTextView rowOdConfirmTvSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmTvSizeLabel == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_tv_status;
      AjioTextView rowOdConfirmTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmTvStatus == null) {
        break missingId;
      }

      id = R.id.row_od_confirm_tv_subStatus;
      AjioTextView rowOdConfirmTvSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowOdConfirmTvSubStatus == null) {
        break missingId;
      }

      id = R.id.text_view;
      ConstraintLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new RowOdConfirmProductBinding((ConstraintLayout) rootView, barrier,
          confirmedMainView, productRatingWidget, rowOdConfirmImvProduct, rowOdConfirmLblExchange,
          rowOdConfirmShipmentTracking, rowOdConfirmTvAction, rowOdConfirmTvBrand,
          rowOdConfirmTvHeader, rowOdConfirmTvIncludeFee, rowOdConfirmTvPrice,
          rowOdConfirmTvProductDetail, rowOdConfirmTvQty, rowOdConfirmTvQtyLabel,
          rowOdConfirmTvSize, rowOdConfirmTvSizeLabel, rowOdConfirmTvStatus,
          rowOdConfirmTvSubStatus, textView);
    }
    // Reached only after a break, so id holds the lookup that failed; for example, if barrier is
    // found but confirmed_main_view is not, id is R.id.confirmed_main_view and the message ends
    // with its full resource name in package:id/confirmed_main_view form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported as a NullPointerException, so callers catching other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
