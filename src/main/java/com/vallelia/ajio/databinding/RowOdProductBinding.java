/*
 * Maps the views of the inflated `row_od_product` layout onto typed, non-null fields so callers
 * can reach each child without repeated id lookups. Control runs from either `inflate` overload
 * into `bind`, which finds each child by id in a fixed order and hands all of them to the private
 * constructor. Two children, `layoutCancelled` and `packetIdViewRl`, are wrapped in their own
 * binding classes instead of being stored as raw views. If any expected id is absent, `bind`
 * throws instead of returning a partly filled binding, so a returned instance always has all
 * fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.OrderDetailShipmentTrack;
import com.vallelia.ajio.customviews.widgets.ProductRateWidget;

/**
 * Immutable holder: every field is final and is assigned once in the constructor, which only
 * `bind` calls.
 */
public final class RowOdProductBinding implements ViewBinding {
  /**
   * The same view passed to `bind`, cast to `LinearLayout` there. `getRoot` returns it, and it is
   * the view a caller adds to a hierarchy or returns from an adapter.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view. `bind` builds it by calling `LayoutReturnCancelledBinding.bind`
   * on the child found under `R.id.layoutCancelled`, so that child's own views are reached through
   * this field.
   */
  @NonNull
  public final LayoutReturnCancelledBinding layoutCancelled;

  /**
   * Typed as the custom `OrderDetailShipmentTrack` widget itself rather than a nested binding, so
   * callers use the widget's own methods directly.
   */
  @NonNull
  public final OrderDetailShipmentTrack lnodiLayoutShipmentTracking;

  /**
   * A second nested binding, built from the child under `R.id.packet_id_view_rl` in the same way
   * as `layoutCancelled`.
   */
  @NonNull
  public final PacketIdViewBinding packetIdViewRl;

  @NonNull
  public final ProductRateWidget productRatingWidget;

  @NonNull
  public final AjioButton rowOdBtnReturn;

  @NonNull
  public final AjioTextView rowOdExchangeReturnWindow;

  @NonNull
  public final ImageView rowOdImvCopyTrackId;

  @NonNull
  public final AjioRoundedCornerImageView rowOdImvProduct;

  @NonNull
  public final RelativeLayout rowOdLayoutTrackorder;

  @NonNull
  public final AjioTextView rowOdLblInvoice;

  /**
   * Bound from `R.id.row_od_product`. It is a separate view from `rowOrderLayoutProduct`, which
   * `bind` looks up under `R.id.row_order_layout_product`.
   */
  @NonNull
  public final ConstraintLayout rowOdProduct;

  @NonNull
  public final AjioTextView rowOdReturnLblExchange;

  @NonNull
  public final AjioTextView rowOdTvAction;

  @NonNull
  public final AjioTextView rowOdTvBrand;

  @NonNull
  public final AjioTextView rowOdTvDeliveryPartner;

  @NonNull
  public final AjioTextView rowOdTvFooter;

  @NonNull
  public final AjioTextView rowOdTvHeader;

  @NonNull
  public final AjioTextView rowOdTvIncludeFee;

  @NonNull
  public final AjioTextView rowOdTvPrice;

  @NonNull
  public final AjioTextView rowOdTvProductDetail;

  @NonNull
  public final AjioTextView rowOdTvRefund;

  @NonNull
  public final AjioTextView rowOdTvRefundAmount;

  @NonNull
  public final AjioTextView rowOdTvShipment;

  @NonNull
  public final AjioTextView rowOdTvSize;

  @NonNull
  public final AjioTextView rowOdTvStatus;

  @NonNull
  public final AjioTextView rowOdTvSubStatus;

  @NonNull
  public final AjioTextView rowOdTvTotalAmount;

  @NonNull
  public final AjioTextView rowOdTvTrackId;

  @NonNull
  public final AjioTextView rowOdTvTrackShipment;

  @NonNull
  public final ConstraintLayout rowOrderLayoutProduct;

  @NonNull
  public final AjioTextView tvExchangeClick;

  /**
   * Private, so instances come only from `bind` after every lookup has succeeded. The parameter
   * order must match the argument list in `bind` exactly, because many adjacent parameters share
   * the type `AjioTextView` and a swap would still compile.
   */
  private RowOdProductBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutReturnCancelledBinding layoutCancelled,
      @NonNull OrderDetailShipmentTrack lnodiLayoutShipmentTracking,
      @NonNull PacketIdViewBinding packetIdViewRl, @NonNull ProductRateWidget productRatingWidget,
      @NonNull AjioButton rowOdBtnReturn, @NonNull AjioTextView rowOdExchangeReturnWindow,
      @NonNull ImageView rowOdImvCopyTrackId, @NonNull AjioRoundedCornerImageView rowOdImvProduct,
      @NonNull RelativeLayout rowOdLayoutTrackorder, @NonNull AjioTextView rowOdLblInvoice,
      @NonNull ConstraintLayout rowOdProduct, @NonNull AjioTextView rowOdReturnLblExchange,
      @NonNull AjioTextView rowOdTvAction, @NonNull AjioTextView rowOdTvBrand,
      @NonNull AjioTextView rowOdTvDeliveryPartner, @NonNull AjioTextView rowOdTvFooter,
      @NonNull AjioTextView rowOdTvHeader, @NonNull AjioTextView rowOdTvIncludeFee,
      @NonNull AjioTextView rowOdTvPrice, @NonNull AjioTextView rowOdTvProductDetail,
      @NonNull AjioTextView rowOdTvRefund, @NonNull AjioTextView rowOdTvRefundAmount,
      @NonNull AjioTextView rowOdTvShipment, @NonNull AjioTextView rowOdTvSize,
      @NonNull AjioTextView rowOdTvStatus, @NonNull AjioTextView rowOdTvSubStatus,
      @NonNull AjioTextView rowOdTvTotalAmount, @NonNull AjioTextView rowOdTvTrackId,
      @NonNull AjioTextView rowOdTvTrackShipment,
      @NonNull ConstraintLayout rowOrderLayoutProduct, @NonNull AjioTextView tvExchangeClick) {
    this.rootView = rootView;
    this.layoutCancelled = layoutCancelled;
    this.lnodiLayoutShipmentTracking = lnodiLayoutShipmentTracking;
    this.packetIdViewRl = packetIdViewRl;
    this.productRatingWidget = productRatingWidget;
    this.rowOdBtnReturn = rowOdBtnReturn;
    this.rowOdExchangeReturnWindow = rowOdExchangeReturnWindow;
    this.rowOdImvCopyTrackId = rowOdImvCopyTrackId;
    this.rowOdImvProduct = rowOdImvProduct;
    this.rowOdLayoutTrackorder = rowOdLayoutTrackorder;
    this.rowOdLblInvoice = rowOdLblInvoice;
    this.rowOdProduct = rowOdProduct;
    this.rowOdReturnLblExchange = rowOdReturnLblExchange;
    this.rowOdTvAction = rowOdTvAction;
    this.rowOdTvBrand = rowOdTvBrand;
    this.rowOdTvDeliveryPartner = rowOdTvDeliveryPartner;
    this.rowOdTvFooter = rowOdTvFooter;
    this.rowOdTvHeader = rowOdTvHeader;
    this.rowOdTvIncludeFee = rowOdTvIncludeFee;
    this.rowOdTvPrice = rowOdTvPrice;
    this.rowOdTvProductDetail = rowOdTvProductDetail;
    this.rowOdTvRefund = rowOdTvRefund;
    this.rowOdTvRefundAmount = rowOdTvRefundAmount;
    this.rowOdTvShipment = rowOdTvShipment;
    this.rowOdTvSize = rowOdTvSize;
    this.rowOdTvStatus = rowOdTvStatus;
    this.rowOdTvSubStatus = rowOdTvSubStatus;
    this.rowOdTvTotalAmount = rowOdTvTotalAmount;
    this.rowOdTvTrackId = rowOdTvTrackId;
    this.rowOdTvTrackShipment = rowOdTvTrackShipment;
    this.rowOrderLayoutProduct = rowOrderLayoutProduct;
    this.tvExchangeClick = tvExchangeClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; it is never null for a binding produced by `bind`.
    return rootView;
  }

  @NonNull
  public static RowOdProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params taken from any container
    // and is not attached anywhere. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOdProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with `attachToRoot` false and attaches manually afterwards. This way
    // `inflate` returns the row's own root rather than the parent, which `bind` needs for its cast
    // to `LinearLayout`.
    View root = inflater.inflate(R.layout.row_od_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs after `addView`, so if a child is missing, the exception is thrown with the root
    // already attached to `parent`.
    return bind(root);
  }

  /**
   * `rootView` must be the root of this layout, or another `LinearLayout` containing every id
   * below. The cast at the `return` runs only after all lookups succeed, so a non-`LinearLayout`
   * root fails there with `ClassCastException`, not with the missing-view error.
   */
  @NonNull
  public static RowOdProductBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Labelled block whose only normal exit is the `return` at its end. Any `break` falls through
    // to the error path below it, with `id` still holding the failed lookup's id.
    missingId: {
      // `id` is set before each lookup, and this assignment is what lets the error path name the
      // failing child. A new lookup added without first assigning `id` would report the previous
      // id instead.
      id = R.id.layoutCancelled;
      // Searches the descendants of `rootView` for the id and yields null when none matches; null
      // is the only case that leads to the `break`.
      View layoutCancelled = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelled == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, and it may itself throw if the included
      // layout lacks one of its own required children.
      LayoutReturnCancelledBinding binding_layoutCancelled = LayoutReturnCancelledBinding.bind(layoutCancelled);

      id = R.id.lnodi_layout_shipment_tracking;
      // `findChildViewById` is generic, so the cast to `OrderDetailShipmentTrack` happens at this
      // assignment. A view with this id but of another class raises `ClassCastException`, not the
      // missing-view message. The same applies to every typed lookup below.
      OrderDetailShipmentTrack lnodiLayoutShipmentTracking = ViewBindings.findChildViewById(rootView, id);
      if (lnodiLayoutShipmentTracking == null) {
        break missingId;
      }

      id = R.id.packet_id_view_rl;
      View packetIdViewRl = ViewBindings.findChildViewById(rootView, id);
      if (packetIdViewRl == null) {
        break missingId;
      }
      // Built right after its view is found, like `layoutCancelled`, so an error in the nested
      // layout surfaces before any later lookup here is tried.
      PacketIdViewBinding binding_packetIdViewRl = PacketIdViewBinding.bind(packetIdViewRl);

      id = R.id.product_rating_widget;
      ProductRateWidget productRatingWidget = ViewBindings.findChildViewById(rootView, id);
      if (productRatingWidget == null) {
        break missingId;
      }

      id = R.id.row_od_btn_return;
      AjioButton rowOdBtnReturn = ViewBindings.findChildViewById(rootView, id);
      if (rowOdBtnReturn == null) {
        break missingId;
      }

      id = R.id.row_od_exchange_return_window;
      AjioTextView rowOdExchangeReturnWindow = ViewBindings.findChildViewById(rootView, id);
      if (rowOdExchangeReturnWindow == null) {
        break missingId;
      }

      id = R.id.row_od_imv_copy_track_id;
      ImageView rowOdImvCopyTrackId = ViewBindings.findChildViewById(rootView, id);
      if (rowOdImvCopyTrackId == null) {
        break missingId;
      }

      id = R.id.row_od_imv_product;
      AjioRoundedCornerImageView rowOdImvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rowOdImvProduct == null) {
        break missingId;
      }

      id = R.id.row_od_layout_trackorder;
      RelativeLayout rowOdLayoutTrackorder = ViewBindings.findChildViewById(rootView, id);
      if (rowOdLayoutTrackorder == null) {
        break missingId;
      }

      id = R.id.row_od_lbl_invoice;
      AjioTextView rowOdLblInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rowOdLblInvoice == null) {
        break missingId;
      }

      id = R.id.row_od_product;
      ConstraintLayout rowOdProduct = ViewBindings.findChildViewById(rootView, id);
      if (rowOdProduct == null) {
        break missingId;
      }

      id = R.id.row_od_return_lbl_exchange;
      AjioTextView rowOdReturnLblExchange = ViewBindings.findChildViewById(rootView, id);
      if (rowOdReturnLblExchange == null) {
        break missingId;
      }

      // Lookups stop at the first null, so the message names only the earliest missing id in this
      // order. For example, if both `row_od_tv_action` and `tvExchangeClick` are absent, the error
      // reports `row_od_tv_action`.
      id = R.id.row_od_tv_action;
      AjioTextView rowOdTvAction = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvAction == null) {
        break missingId;
      }

      id = R.id.row_od_tv_brand;
      AjioTextView rowOdTvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvBrand == null) {
        break missingId;
      }

      id = R.id.row_od_tv_delivery_partner;
      AjioTextView rowOdTvDeliveryPartner = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvDeliveryPartner == null) {
        break missingId;
      }

      id = R.id.row_od_tv_footer;
      AjioTextView rowOdTvFooter = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvFooter == null) {
        break missingId;
      }

      id = R.id.row_od_tv_header;
      AjioTextView rowOdTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvHeader == null) {
        break missingId;
      }

      id = R.id.row_od_tv_include_fee;
      AjioTextView rowOdTvIncludeFee = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvIncludeFee == null) {
        break missingId;
      }

      id = R.id.row_od_tv_price;
      AjioTextView rowOdTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvPrice == null) {
        break missingId;
      }

      id = R.id.row_od_tv_productDetail;
      AjioTextView rowOdTvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvProductDetail == null) {
        break missingId;
      }

      id = R.id.row_od_tv_refund;
      AjioTextView rowOdTvRefund = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvRefund == null) {
        break missingId;
      }

      id = R.id.row_od_tv_refundAmount;
      AjioTextView rowOdTvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvRefundAmount == null) {
        break missingId;
      }

      id = R.id.row_od_tv_shipment;
      AjioTextView rowOdTvShipment = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvShipment == null) {
        break missingId;
      }

      id = R.id.row_od_tv_size;
      AjioTextView rowOdTvSize = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvSize == null) {
        break missingId;
      }

      id = R.id.row_od_tv_status;
      AjioTextView rowOdTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvStatus == null) {
        break missingId;
      }

      id = R.id.row_od_tv_subStatus;
      AjioTextView rowOdTvSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvSubStatus == null) {
        break missingId;
      }

      id = R.id.row_od_tv_totalAmount;
      AjioTextView rowOdTvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvTotalAmount == null) {
        break missingId;
      }

      id = R.id.row_od_tv_track_id;
      AjioTextView rowOdTvTrackId = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvTrackId == null) {
        break missingId;
      }

      id = R.id.row_od_tv_trackShipment;
      AjioTextView rowOdTvTrackShipment = ViewBindings.findChildViewById(rootView, id);
      if (rowOdTvTrackShipment == null) {
        break missingId;
      }

      id = R.id.row_order_layout_product;
      ConstraintLayout rowOrderLayoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderLayoutProduct == null) {
        break missingId;
      }

      // Last lookup; reaching the `return` below means all thirty-two children were found.
      id = R.id.tvExchangeClick;
      AjioTextView tvExchangeClick = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeClick == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, which is what backs the `@NonNull`
      // annotations on the fields.
      return new RowOdProductBinding((LinearLayout) rootView, binding_layoutCancelled,
          lnodiLayoutShipmentTracking, binding_packetIdViewRl, productRatingWidget, rowOdBtnReturn,
          rowOdExchangeReturnWindow, rowOdImvCopyTrackId, rowOdImvProduct, rowOdLayoutTrackorder,
          rowOdLblInvoice, rowOdProduct, rowOdReturnLblExchange, rowOdTvAction, rowOdTvBrand,
          rowOdTvDeliveryPartner, rowOdTvFooter, rowOdTvHeader, rowOdTvIncludeFee, rowOdTvPrice,
          rowOdTvProductDetail, rowOdTvRefund, rowOdTvRefundAmount, rowOdTvShipment, rowOdTvSize,
          rowOdTvStatus, rowOdTvSubStatus, rowOdTvTotalAmount, rowOdTvTrackId, rowOdTvTrackShipment,
          rowOrderLayoutProduct, tvExchangeClick);
    }
    // Reached only through a `break`. `getResourceName` turns the numeric id into its
    // `package:type/entry` name so the message is readable, and it throws
    // `Resources.NotFoundException` if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required child with a `NullPointerException` carrying the
    // resource name, rather than returning null, so callers never receive a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
