/*
 * Holds typed references to the views of the row_od_cancel_product layout under a ConstraintLayout
 * root. The inflate overloads inflate the layout detached, optionally add it to a parent, and pass
 * the root to bind, which can also be used on a view inflated elsewhere. bind looks up twenty-five
 * child views by id in a fixed order and either returns a binding holding every one of them or
 * throws a NullPointerException naming the first id not found. Fields are declared with several
 * concrete classes, and the view found under each id has to be an instance of the class its field
 * declares.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowOdCancelProductBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts its argument to ConstraintLayout, so a layout with a
   * different top element fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, like vLine, so any view class under this id is accepted.
   */
  @NonNull
  public final View breakupDivider;

  /**
   * Declared as LinearLayoutCompat, as are llHeader and llRefundTypes; the view under each of
   * these ids must be of that class.
   */
  @NonNull
  public final LinearLayoutCompat clRefundDetail;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final LinearLayoutCompat llRefundTypes;

  @NonNull
  public final AjioTextView rbHeaderTv;

  @NonNull
  public final AjioTextView rbTotalTv;

  @NonNull
  public final AjioTextView rbTotalValTv;

  /**
   * The one image field; the view under this id must be an AjioRoundedCornerImageView for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final AjioRoundedCornerImageView rowOdCancelImvProduct;

  @NonNull
  public final AjioTextView rowOdCancelLblExchange;

  @NonNull
  public final AjioTextView rowOdCancelTvAction;

  @NonNull
  public final AjioTextView rowOdCancelTvBrand;

  @NonNull
  public final AjioTextView rowOdCancelTvIncludeFee;

  @NonNull
  public final AjioTextView rowOdCancelTvPrice;

  @NonNull
  public final AjioTextView rowOdCancelTvProductDetail;

  @NonNull
  public final AjioTextView rowOdCancelTvSize;

  @NonNull
  public final AjioTextView rowOdCancelTvStatus;

  /**
   * A ConstraintLayout found below the root, separate from the root itself, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rowOrderLayoutProduct;

  @NonNull
  public final AjioTextView tvBusinessCancelReason;

  @NonNull
  public final AjioTextView tvCancelledDate;

  @NonNull
  public final AjioTextView tvGoToAjioWallet;

  @NonNull
  public final AjioTextView tvRefundInfo;

  @NonNull
  public final AjioTextView tvRefundPolicy;

  @NonNull
  public final AjioTextView tvTotalRefund;

  /**
   * Last of the twenty-five looked-up views; its lookup is the final check before the binding is
   * built.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so only bind creates instances. Most parameters share the type AjioTextView, so
   * swapping two of them in the call from bind would still compile while binding fields to the
   * wrong views; keep the argument order in step with this list.
   */
  private RowOdCancelProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View breakupDivider, @NonNull LinearLayoutCompat clRefundDetail,
      @NonNull LinearLayout linkContainer, @NonNull LinearLayoutCompat llHeader,
      @NonNull LinearLayoutCompat llRefundTypes, @NonNull AjioTextView rbHeaderTv,
      @NonNull AjioTextView rbTotalTv, @NonNull AjioTextView rbTotalValTv,
      @NonNull AjioRoundedCornerImageView rowOdCancelImvProduct,
      @NonNull AjioTextView rowOdCancelLblExchange, @NonNull AjioTextView rowOdCancelTvAction,
      @NonNull AjioTextView rowOdCancelTvBrand, @NonNull AjioTextView rowOdCancelTvIncludeFee,
      @NonNull AjioTextView rowOdCancelTvPrice, @NonNull AjioTextView rowOdCancelTvProductDetail,
      @NonNull AjioTextView rowOdCancelTvSize, @NonNull AjioTextView rowOdCancelTvStatus,
      @NonNull ConstraintLayout rowOrderLayoutProduct,
      @NonNull AjioTextView tvBusinessCancelReason, @NonNull AjioTextView tvCancelledDate,
      @NonNull AjioTextView tvGoToAjioWallet, @NonNull AjioTextView tvRefundInfo,
      @NonNull AjioTextView tvRefundPolicy, @NonNull AjioTextView tvTotalRefund,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.breakupDivider = breakupDivider;
    this.clRefundDetail = clRefundDetail;
    this.linkContainer = linkContainer;
    this.llHeader = llHeader;
    this.llRefundTypes = llRefundTypes;
    this.rbHeaderTv = rbHeaderTv;
    this.rbTotalTv = rbTotalTv;
    this.rbTotalValTv = rbTotalValTv;
    this.rowOdCancelImvProduct = rowOdCancelImvProduct;
    this.rowOdCancelLblExchange = rowOdCancelLblExchange;
    this.rowOdCancelTvAction = rowOdCancelTvAction;
    this.rowOdCancelTvBrand = rowOdCancelTvBrand;
    this.rowOdCancelTvIncludeFee = rowOdCancelTvIncludeFee;
    this.rowOdCancelTvPrice = rowOdCancelTvPrice;
    this.rowOdCancelTvProductDetail = rowOdCancelTvProductDetail;
    this.rowOdCancelTvSize = rowOdCancelTvSize;
    this.rowOdCancelTvStatus = rowOdCancelTvStatus;
    this.rowOrderLayoutProduct = rowOrderLayoutProduct;
    this.tvBusinessCancelReason = tvBusinessCancelReason;
    this.tvCancelledDate = tvCancelledDate;
    this.tvGoToAjioWallet = tvGoToAjioWallet;
    this.tvRefundInfo = tvRefundInfo;
    this.tvRefundPolicy = tvRefundPolicy;
    this.tvTotalRefund = tvTotalRefund;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated with no parent layout params and attached nowhere.
   */
  @NonNull
  public static RowOdCancelProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOdCancelProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; with attachToRoot
    // false the call returns the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.row_od_cancel_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOdCancelProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the labeled block.
    int id;
    missingId: {
      // Lookups follow this fixed order, so only the first missing view is reported: if both
      // tvCancelledDate and vLine are absent, the message names tvCancelledDate, whose lookup
      // comes first.
      id = R.id.breakup_divider;
      View breakupDivider = ViewBindings.findChildViewById(rootView, id);
      if (breakupDivider == null) {
        break missingId;
      }

      id = R.id.clRefundDetail;
      // The lookup returns a generic view type that is cast on assignment; if the view under this
      // id is some other class, a ClassCastException is thrown here instead of the missing-view
      // NullPointerException.
      LinearLayoutCompat clRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (clRefundDetail == null) {
        break missingId;
      }

      id = R.id.link_container;
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llRefundTypes;
      LinearLayoutCompat llRefundTypes = ViewBindings.findChildViewById(rootView, id);
      if (llRefundTypes == null) {
        break missingId;
      }

      id = R.id.rb_header_tv;
      AjioTextView rbHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (rbHeaderTv == null) {
        break missingId;
      }

      id = R.id.rb_total_tv;
      AjioTextView rbTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (rbTotalTv == null) {
        break missingId;
      }

      id = R.id.rb_total_val_tv;
      AjioTextView rbTotalValTv = ViewBindings.findChildViewById(rootView, id);
      if (rbTotalValTv == null) {
        break missingId;
      }

      id = R.id.row_od_cancel_imv_product;
      // The same typed-assignment rule holds for this custom image class: a view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      AjioRoundedCornerImageView rowOdCancelImvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rowOdCancelImvProduct == null) {
        break missingId;
      }

      id = R.id.row_od_cancel_lbl_exchange;
      AjioTextView rowOdCancelLblExchange = ViewBindings.findChildViewById(rootView, id);
      if (rowOdCancelLblExchange == null) {
        break missingId;
      }

      id = R.id.row_od_cancel_tv_action;
      AjioTextView rowOdCancelTvAction = ViewBindings.findChildViewById(rootView, id);
      if (rowOdCancelTvAction == null) {
        break missingId;
      }

      id = R.id.row_od_cancel_tv_brand;
      AjioTextView rowOdCancelTvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rowOdCancelTvBrand == null) {
        break missingId;
      }

      id = R.id.row_od_cancel_tv_include_fee;
      AjioTextView rowOdCancelTvIncludeFee = ViewBindings.findChildViewById(rootView, id);
      if (rowOdCancelTvIncludeFee == null) {
        break missingId;
      }

      id = R.id.row_od_cancel_tv_price;
      AjioTextView rowOdCancelTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowOdCancelTvPrice == null) {
        break missingId;
      }

      id = R.id.row_od_cancel_tv_productDetail;
      AjioTextView rowOdCancelTvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (rowOdCancelTvProductDetail == null) {
        break missingId;
      }

      id = R.id.row_od_cancel_tv_size;
      AjioTextView rowOdCancelTvSize = ViewBindings.findChildViewById(rootView, id);
      if (rowOdCancelTvSize == null) {
        break missingId;
      }

      id = R.id.row_od_cancel_tv_status;
      AjioTextView rowOdCancelTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowOdCancelTvStatus == null) {
        break missingId;
      }

      id = R.id.row_order_layout_product;
      // Like the root, this container must be a ConstraintLayout; a different container class
      // under this id fails the typed assignment.
      ConstraintLayout rowOrderLayoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderLayoutProduct == null) {
        break missingId;
      }

      id = R.id.tvBusinessCancelReason;
      AjioTextView tvBusinessCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCancelReason == null) {
        break missingId;
      }

      id = R.id.tvCancelledDate;
      AjioTextView tvCancelledDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledDate == null) {
        break missingId;
      }

      id = R.id.tvGoToAjioWallet;
      AjioTextView tvGoToAjioWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToAjioWallet == null) {
        break missingId;
      }

      id = R.id.tv_refundInfo;
      AjioTextView tvRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundInfo == null) {
        break missingId;
      }

      id = R.id.tvRefundPolicy;
      AjioTextView tvRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPolicy == null) {
        break missingId;
      }

      id = R.id.tv_totalRefund;
      AjioTextView tvTotalRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRefund == null) {
        break missingId;
      }

      // Once this check passes, all twenty-five lookups have returned non-null views and the block
      // goes on to build the binding.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only this return leaves the block normally; every earlier null check breaks out to the
      // throw below instead.
      return new RowOdCancelProductBinding((ConstraintLayout) rootView, breakupDivider,
          clRefundDetail, linkContainer, llHeader, llRefundTypes, rbHeaderTv, rbTotalTv,
          rbTotalValTv, rowOdCancelImvProduct, rowOdCancelLblExchange, rowOdCancelTvAction,
          rowOdCancelTvBrand, rowOdCancelTvIncludeFee, rowOdCancelTvPrice,
          rowOdCancelTvProductDetail, rowOdCancelTvSize, rowOdCancelTvStatus, rowOrderLayoutProduct,
          tvBusinessCancelReason, tvCancelledDate, tvGoToAjioWallet, tvRefundInfo, tvRefundPolicy,
          tvTotalRefund, vLine);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    // getResourceName gives the full resource name, in the form package:type/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
