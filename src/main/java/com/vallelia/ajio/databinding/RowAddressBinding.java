/*
 * Holds typed references to the views of the row_address layout, whose root is a RelativeLayout.
 * Inflate builds the row detached, optionally adds it to the given parent, then passes the root to
 * bind. Bind looks up each child by id in a fixed order. The first id not found ends the search
 * and becomes a NullPointerException that names that resource, so a binding only exists once every
 * view was found.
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

/**
 * Once an instance exists, every public field refers to a found view, because bind is the only
 * caller of the private constructor and calls it only after all lookups succeed.
 */
public final class RowAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exchangePickupAvl;

  @NonNull
  public final ImageView returnPickupAvl;

  /**
   * rowAddress is the root layout itself, not a child, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rowAddress;

  @NonNull
  public final ImageView rowAddressDivider;

  @NonNull
  public final ImageView rowAddressDivider2;

  @NonNull
  public final AjioTextView rowAddressTvDetail;

  @NonNull
  public final AjioTextView rowAddressTvShipitYourself;

  @NonNull
  public final AjioTextView rowAddressTvShipitYourself1;

  @NonNull
  public final AjioTextView rowAddressTvShipitYourself2;

  @NonNull
  public final AjioTextView rowAddressTvStatusExchange;

  @NonNull
  public final AjioTextView rowAddressTvStatusReturn;

  @NonNull
  public final LinearLayout rowLlShipyourself;

  private RowAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exchangePickupAvl,
      @NonNull ImageView returnPickupAvl, @NonNull RelativeLayout rowAddress,
      @NonNull ImageView rowAddressDivider, @NonNull ImageView rowAddressDivider2,
      @NonNull AjioTextView rowAddressTvDetail, @NonNull AjioTextView rowAddressTvShipitYourself,
      @NonNull AjioTextView rowAddressTvShipitYourself1,
      @NonNull AjioTextView rowAddressTvShipitYourself2,
      @NonNull AjioTextView rowAddressTvStatusExchange,
      @NonNull AjioTextView rowAddressTvStatusReturn, @NonNull LinearLayout rowLlShipyourself) {
    this.rootView = rootView;
    this.exchangePickupAvl = exchangePickupAvl;
    this.returnPickupAvl = returnPickupAvl;
    this.rowAddress = rowAddress;
    this.rowAddressDivider = rowAddressDivider;
    this.rowAddressDivider2 = rowAddressDivider2;
    this.rowAddressTvDetail = rowAddressTvDetail;
    this.rowAddressTvShipitYourself = rowAddressTvShipitYourself;
    this.rowAddressTvShipitYourself1 = rowAddressTvShipitYourself1;
    this.rowAddressTvShipitYourself2 = rowAddressTvShipitYourself2;
    this.rowAddressTvStatusExchange = rowAddressTvStatusExchange;
    this.rowAddressTvStatusReturn = rowAddressTvStatusReturn;
    this.rowLlShipyourself = rowLlShipyourself;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back detached with no parent-derived layout params, so the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the row root, not the parent, is returned, which bind needs
    // because it casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.row_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    // Any break jumps past the return to the error path below, with id still holding the id of the
    // lookup that failed. The check order decides which name is reported: if both
    // exchange_pickup_avl and row_ll_shipyourself are absent, the message names
    // exchange_pickup_avl.
    missingId: {
      id = R.id.exchange_pickup_avl;
      // The result type is taken from the assignment target, so a view with this id but a
      // different class fails with ClassCastException rather than the missing-view message.
      ImageView exchangePickupAvl = ViewBindings.findChildViewById(rootView, id);
      if (exchangePickupAvl == null) {
        break missingId;
      }

      id = R.id.return_pickup_avl;
      ImageView returnPickupAvl = ViewBindings.findChildViewById(rootView, id);
      if (returnPickupAvl == null) {
        break missingId;
      }

      // The root is cast without any lookup, so a root that is not a RelativeLayout fails here
      // with ClassCastException before the remaining ids are checked.
      RelativeLayout rowAddress = (RelativeLayout) rootView;

      id = R.id.row_address_divider;
      ImageView rowAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressDivider == null) {
        break missingId;
      }

      id = R.id.row_address_divider_2;
      ImageView rowAddressDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressDivider2 == null) {
        break missingId;
      }

      id = R.id.row_address_tv_detail;
      AjioTextView rowAddressTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressTvDetail == null) {
        break missingId;
      }

      id = R.id.row_address_tv_shipit_yourself;
      AjioTextView rowAddressTvShipitYourself = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressTvShipitYourself == null) {
        break missingId;
      }

      id = R.id.row_address_tv_shipit_yourself_1;
      AjioTextView rowAddressTvShipitYourself1 = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressTvShipitYourself1 == null) {
        break missingId;
      }

      id = R.id.row_address_tv_shipit_yourself_2;
      AjioTextView rowAddressTvShipitYourself2 = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressTvShipitYourself2 == null) {
        break missingId;
      }

      id = R.id.row_address_tv_status_exchange;
      AjioTextView rowAddressTvStatusExchange = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressTvStatusExchange == null) {
        break missingId;
      }

      id = R.id.row_address_tv_status_return;
      AjioTextView rowAddressTvStatusReturn = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressTvStatusReturn == null) {
        break missingId;
      }

      id = R.id.row_ll_shipyourself;
      LinearLayout rowLlShipyourself = ViewBindings.findChildViewById(rootView, id);
      if (rowLlShipyourself == null) {
        break missingId;
      }

      return new RowAddressBinding((RelativeLayout) rootView, exchangePickupAvl, returnPickupAvl,
          rowAddress, rowAddressDivider, rowAddressDivider2, rowAddressTvDetail,
          rowAddressTvShipitYourself, rowAddressTvShipitYourself1, rowAddressTvShipitYourself2,
          rowAddressTvStatusExchange, rowAddressTvStatusReturn, rowLlShipyourself);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, which makes
    // the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
