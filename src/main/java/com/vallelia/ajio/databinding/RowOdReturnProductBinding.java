/*
 * Builds and holds the views of one row layout with a product image, labels and many text fields,
 * so callers reach each child view through a typed field instead of looking it up themselves. Both
 * inflate overloads create the view tree from the layout resource and hand it to bind, which finds
 * every required child by id and passes the results to the private constructor. bind either
 * returns a binding whose fields all hold views or throws, naming the first id it could not find.
 * Instances keep no other state, so a binding lives exactly as long as the views it wraps.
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
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowOdReturnProductBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it, and it is what callers add to a parent or
   * hand to a row holder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rowOdRefundBreakupIconIv;

  @NonNull
  public final AjioRoundedCornerImageView rowOdReturnImvProduct;

  @NonNull
  public final AjioTextView rowOdReturnLblExchange;

  @NonNull
  public final AjioTextView rowOdReturnLblInvoice;

  @NonNull
  public final AjioTextView rowOdReturnLblTransfer;

  @NonNull
  public final AjioTextView rowOdReturnLblVerification;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and rootView always refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout rowOdReturnProduct;

  @NonNull
  public final AjioTextView rowOdReturnTvAction;

  @NonNull
  public final AjioTextView rowOdReturnTvBrand;

  @NonNull
  public final AjioTextView rowOdReturnTvIncludeFee;

  @NonNull
  public final AjioTextView rowOdReturnTvPrice;

  @NonNull
  public final AjioTextView rowOdReturnTvProductDetail;

  @NonNull
  public final AjioTextView rowOdReturnTvRefund;

  @NonNull
  public final AjioTextView rowOdReturnTvShipment;

  @NonNull
  public final AjioTextView rowOdReturnTvSize;

  @NonNull
  public final AjioTextView rowOdReturnTvStatus;

  @NonNull
  public final AjioTextView rowOdReturnTvSubStatus;

  @NonNull
  public final AjioTextView rowOdReturnTvTotalAmount;

  @NonNull
  public final AjioTextView rowOdReturnTvVerification;

  @NonNull
  public final ConstraintLayout rowOrderLayoutProduct;

  /**
   * Private, so bind is the only way to build an instance; it passes a view it found for every
   * parameter, which keeps the NonNull promise on each public field.
   */
  private RowOdReturnProductBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView rowOdRefundBreakupIconIv, @NonNull AjioRoundedCornerImageView rowOdReturnImvProduct, @NonNull AjioTextView rowOdReturnLblExchange, @NonNull AjioTextView rowOdReturnLblInvoice, @NonNull AjioTextView rowOdReturnLblTransfer, @NonNull AjioTextView rowOdReturnLblVerification, @NonNull ConstraintLayout rowOdReturnProduct, @NonNull AjioTextView rowOdReturnTvAction, @NonNull AjioTextView rowOdReturnTvBrand, @NonNull AjioTextView rowOdReturnTvIncludeFee, @NonNull AjioTextView rowOdReturnTvPrice, @NonNull AjioTextView rowOdReturnTvProductDetail, @NonNull AjioTextView rowOdReturnTvRefund, @NonNull AjioTextView rowOdReturnTvShipment, @NonNull AjioTextView rowOdReturnTvSize, @NonNull AjioTextView rowOdReturnTvStatus, @NonNull AjioTextView rowOdReturnTvSubStatus, @NonNull AjioTextView rowOdReturnTvTotalAmount, @NonNull AjioTextView rowOdReturnTvVerification, @NonNull ConstraintLayout rowOrderLayoutProduct) {
    this.rootView = rootView;
    this.rowOdRefundBreakupIconIv = rowOdRefundBreakupIconIv;
    this.rowOdReturnImvProduct = rowOdReturnImvProduct;
    this.rowOdReturnLblExchange = rowOdReturnLblExchange;
    this.rowOdReturnLblInvoice = rowOdReturnLblInvoice;
    this.rowOdReturnLblTransfer = rowOdReturnLblTransfer;
    this.rowOdReturnLblVerification = rowOdReturnLblVerification;
    this.rowOdReturnProduct = rowOdReturnProduct;
    this.rowOdReturnTvAction = rowOdReturnTvAction;
    this.rowOdReturnTvBrand = rowOdReturnTvBrand;
    this.rowOdReturnTvIncludeFee = rowOdReturnTvIncludeFee;
    this.rowOdReturnTvPrice = rowOdReturnTvPrice;
    this.rowOdReturnTvProductDetail = rowOdReturnTvProductDetail;
    this.rowOdReturnTvRefund = rowOdReturnTvRefund;
    this.rowOdReturnTvShipment = rowOdReturnTvShipment;
    this.rowOdReturnTvSize = rowOdReturnTvSize;
    this.rowOdReturnTvStatus = rowOdReturnTvStatus;
    this.rowOdReturnTvSubStatus = rowOdReturnTvSubStatus;
    this.rowOdReturnTvTotalAmount = rowOdReturnTvTotalAmount;
    this.rowOdReturnTvVerification = rowOdReturnTvVerification;
    this.rowOrderLayoutProduct = rowOrderLayoutProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object that was given to bind, typed as the layout's top container.
    return rootView;
  }

  @NonNull
  public static RowOdReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the row goes into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOdReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, while keeping the decision to add it under the caller's control.
    View root = inflater.inflate(R.layout.row_od_return_product, parent, false);
    // When attachToParent is true the parent must be non-null, since it is used here to add the
    // new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new tree to bind, so a layout lacking a required id fails right here and not later
    // when a field is used.
    return bind(root);
  }

  @NonNull
  public static RowOdReturnProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set, for the error below.
    int id;
    // Lookups run in a fixed order, so when several ids are missing the error names the first one
    // in this sequence, starting with the breakup icon.
    missingId: {
      id = R.id.row_od_refund_breakup_icon_iv;
      // Searches the root's descendants for the id and returns the found view cast to the declared
      // type, or null when no view has that id.
      AppCompatImageView rowOdRefundBreakupIconIv = ViewBindings.findChildViewById(rootView, id);
      if (rowOdRefundBreakupIconIv == null) {
        break missingId;
      }

      id = R.id.row_od_return_imv_product;
      AjioRoundedCornerImageView rowOdReturnImvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnImvProduct == null) {
        break missingId;
      }

      id = R.id.row_od_return_lbl_exchange;
      AjioTextView rowOdReturnLblExchange = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnLblExchange == null) {
        break missingId;
      }

      id = R.id.row_od_return_lbl_invoice;
      AjioTextView rowOdReturnLblInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnLblInvoice == null) {
        break missingId;
      }

      id = R.id.row_od_return_lbl_transfer;
      AjioTextView rowOdReturnLblTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnLblTransfer == null) {
        break missingId;
      }

      id = R.id.row_od_return_lbl_verification;
      AjioTextView rowOdReturnLblVerification = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnLblVerification == null) {
        break missingId;
      }

      // The root is taken as this field without any lookup; if the layout's top view is not a
      // ConstraintLayout this cast throws ClassCastException before the remaining ids are checked.
      ConstraintLayout rowOdReturnProduct = (ConstraintLayout) rootView;

      id = R.id.row_od_return_tv_action;
      AjioTextView rowOdReturnTvAction = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnTvAction == null) {
        break missingId;
      }

      id = R.id.row_od_return_tv_brand;
      AjioTextView rowOdReturnTvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnTvBrand == null) {
        break missingId;
      }

      id = R.id.row_od_return_tv_include_fee;
      AjioTextView rowOdReturnTvIncludeFee = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnTvIncludeFee == null) {
        break missingId;
      }

      id = R.id.row_od_return_tv_price;
      AjioTextView rowOdReturnTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnTvPrice == null) {
        break missingId;
      }

      id = R.id.row_od_return_tv_productDetail;
      AjioTextView rowOdReturnTvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnTvProductDetail == null) {
        break missingId;
      }

      id = R.id.row_od_return_tv_refund;
      AjioTextView rowOdReturnTvRefund = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnTvRefund == null) {
        break missingId;
      }

      id = R.id.row_od_return_tv_shipment;
      AjioTextView rowOdReturnTvShipment = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnTvShipment == null) {
        break missingId;
      }

      id = R.id.row_od_return_tv_size;
      AjioTextView rowOdReturnTvSize = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnTvSize == null) {
        break missingId;
      }

      id = R.id.row_od_return_tv_status;
      AjioTextView rowOdReturnTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnTvStatus == null) {
        break missingId;
      }

      id = R.id.row_od_return_tv_subStatus;
      AjioTextView rowOdReturnTvSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnTvSubStatus == null) {
        break missingId;
      }

      id = R.id.row_od_return_tv_totalAmount;
      AjioTextView rowOdReturnTvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnTvTotalAmount == null) {
        break missingId;
      }

      id = R.id.row_od_return_tv_verification;
      AjioTextView rowOdReturnTvVerification = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnTvVerification == null) {
        break missingId;
      }

      // A second ConstraintLayout nested inside the root, distinct from rowOdReturnProduct, which
      // is the root itself.
      id = R.id.row_order_layout_product;
      ConstraintLayout rowOrderLayoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderLayoutProduct == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each argument is non-null.
      return new RowOdReturnProductBinding((ConstraintLayout) rootView, rowOdRefundBreakupIconIv,
          rowOdReturnImvProduct, rowOdReturnLblExchange, rowOdReturnLblInvoice,
          rowOdReturnLblTransfer, rowOdReturnLblVerification, rowOdReturnProduct,
          rowOdReturnTvAction, rowOdReturnTvBrand, rowOdReturnTvIncludeFee, rowOdReturnTvPrice,
          rowOdReturnTvProductDetail, rowOdReturnTvRefund, rowOdReturnTvShipment,
          rowOdReturnTvSize, rowOdReturnTvStatus, rowOdReturnTvSubStatus, rowOdReturnTvTotalAmount,
          rowOdReturnTvVerification, rowOrderLayoutProduct);
    }
    // Turns the numeric id left by the break into its full resource name, of the form
    // package:id/entry, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that name, so a mismatch between layout and binding
    // surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
