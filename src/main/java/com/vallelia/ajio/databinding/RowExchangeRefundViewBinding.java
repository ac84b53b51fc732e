/*
 * Binds the row_exchange_refund_view layout, whose LinearLayout root holds five AjioTextView
 * children for a refund message, a mode key and value, a price and a refund text. inflate creates
 * the view tree from the layout resource and passes it to bind. bind resolves the five children by
 * id in field order and either returns a binding whose fields are all non-null or throws, naming
 * the first id it could not find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowExchangeRefundViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView exchangeConfirmRefundMessage;

  @NonNull
  public final AjioTextView exchangeConfirmRefundModeKey;

  @NonNull
  public final AjioTextView exchangeConfirmRefundModeValue;

  @NonNull
  public final AjioTextView exchangeConfirmTvPrice;

  @NonNull
  public final AjioTextView exchangeConfirmTvRefund;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private RowExchangeRefundViewBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView exchangeConfirmRefundMessage,
      @NonNull AjioTextView exchangeConfirmRefundModeKey,
      @NonNull AjioTextView exchangeConfirmRefundModeValue,
      @NonNull AjioTextView exchangeConfirmTvPrice, @NonNull AjioTextView exchangeConfirmTvRefund) {
    this.rootView = rootView;
    this.exchangeConfirmRefundMessage = exchangeConfirmRefundMessage;
    this.exchangeConfirmRefundModeKey = exchangeConfirmRefundModeKey;
    this.exchangeConfirmRefundModeValue = exchangeConfirmRefundModeValue;
    this.exchangeConfirmTvPrice = exchangeConfirmTvPrice;
    this.exchangeConfirmTvRefund = exchangeConfirmTvRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExchangeRefundViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExchangeRefundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from that parent and
    // leaves attaching to the explicit addView below, which is reached only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_exchange_refund_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExchangeRefundViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If, say, exchange_confirm_refund_mode_value is absent, the first
    // two lookups succeed, id is left at that third id, and the break skips construction, so the
    // exception names that view.
    missingId: {
      id = R.id.exchange_confirm_refund_message;
      AjioTextView exchangeConfirmRefundMessage = ViewBindings.findChildViewById(rootView, id);
      if (exchangeConfirmRefundMessage == null) {
        break missingId;
      }

      id = R.id.exchange_confirm_refund_mode_key;
      AjioTextView exchangeConfirmRefundModeKey = ViewBindings.findChildViewById(rootView, id);
      if (exchangeConfirmRefundModeKey == null) {
        break missingId;
      }

      id = R.id.exchange_confirm_refund_mode_value;
      AjioTextView exchangeConfirmRefundModeValue = ViewBindings.findChildViewById(rootView, id);
      if (exchangeConfirmRefundModeValue == null) {
        break missingId;
      }

      id = R.id.exchange_confirm_tv_price;
      AjioTextView exchangeConfirmTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (exchangeConfirmTvPrice == null) {
        break missingId;
      }

      id = R.id.exchange_confirm_tv_refund;
      AjioTextView exchangeConfirmTvRefund = ViewBindings.findChildViewById(rootView, id);
      if (exchangeConfirmTvRefund == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type passed to
      // bind raises ClassCastException here.
      return new RowExchangeRefundViewBinding((LinearLayout) rootView, exchangeConfirmRefundMessage,
          exchangeConfirmRefundModeKey, exchangeConfirmRefundModeValue, exchangeConfirmTvPrice,
          exchangeConfirmTvRefund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
