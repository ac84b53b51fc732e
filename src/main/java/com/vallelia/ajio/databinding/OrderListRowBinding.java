/*
 * Holds typed references to the views of the order_list_row layout, so a caller can fill one order
 * row without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new view tree to bind, or pass an existing tree to bind directly. bind
 * looks up each required child by ID in a fixed order and builds the instance only when all are
 * found. The first absent view ends the lookup with a NullPointerException naming that ID. Once
 * built, the instance only hands out the views it was given and keeps no other state.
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

public final class OrderListRowBinding implements ViewBinding {
  /**
   * The inflated row's top view; getRoot returns it, and bind stores the same object in
   * fullLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AjioTextView dateValue;

  @NonNull
  public final AjioTextView deliveryDays;

  @NonNull
  public final LinearLayout deliveryLayout;

  /**
   * Not looked up by ID: bind casts the root view itself, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout fullLayout;

  @NonNull
  public final AjioTextView itemName;

  @NonNull
  public final LinearLayout oderIdLayout;

  @NonNull
  public final RelativeLayout oderIdLayoutcontainer;

  @NonNull
  public final LinearLayout orderDateLayout;

  @NonNull
  public final ImageView orderDetailsIndicator;

  @NonNull
  public final AjioTextView orderId;

  @NonNull
  public final AjioTextView orderIdLabel;

  @NonNull
  public final AjioTextView orderItemsCount;

  @NonNull
  public final AjioTextView statusText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout totalAmountLayout;

  @NonNull
  public final AjioTextView totalValue;

  /**
   * Private so that instances come only from bind, which passes views only after every lookup has
   * succeeded.
   */
  private OrderListRowBinding(@NonNull RelativeLayout rootView, @NonNull AjioTextView dateValue,
      @NonNull AjioTextView deliveryDays, @NonNull LinearLayout deliveryLayout,
      @NonNull RelativeLayout fullLayout, @NonNull AjioTextView itemName,
      @NonNull LinearLayout oderIdLayout, @NonNull RelativeLayout oderIdLayoutcontainer,
      @NonNull LinearLayout orderDateLayout, @NonNull ImageView orderDetailsIndicator,
      @NonNull AjioTextView orderId, @NonNull AjioTextView orderIdLabel,
      @NonNull AjioTextView orderItemsCount, @NonNull AjioTextView statusText,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout totalAmountLayout,
      @NonNull AjioTextView totalValue) {
    this.rootView = rootView;
    this.dateValue = dateValue;
    this.deliveryDays = deliveryDays;
    this.deliveryLayout = deliveryLayout;
    this.fullLayout = fullLayout;
    this.itemName = itemName;
    this.oderIdLayout = oderIdLayout;
    this.oderIdLayoutcontainer = oderIdLayoutcontainer;
    this.orderDateLayout = orderDateLayout;
    this.orderDetailsIndicator = orderDetailsIndicator;
    this.orderId = orderId;
    this.orderIdLabel = orderIdLabel;
    this.orderItemsCount = orderItemsCount;
    this.statusText = statusText;
    this.topLayout = topLayout;
    this.totalAmountLayout = totalAmountLayout;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout params from, and the row is not
   * attached anywhere.
   */
  @NonNull
  public static OrderListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps it from
    // attaching; the attach, when asked for, happens once below. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it, while
    // success returns from inside, so code after the block runs only when a view is missing. The
    // check order decides which ID is reported when several are absent: if both date_value and
    // item_name are missing, date_value is named.
    missingId: {
      id = R.id.date_value;
      AjioTextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.delivery_days;
      AjioTextView deliveryDays = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDays == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      // The root needs no lookup; this cast, like the one in the return, throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      RelativeLayout fullLayout = (RelativeLayout) rootView;

      id = R.id.item_name;
      AjioTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.oder_id_layout;
      LinearLayout oderIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (oderIdLayout == null) {
        break missingId;
      }

      id = R.id.oder_id_layoutcontainer;
      RelativeLayout oderIdLayoutcontainer = ViewBindings.findChildViewById(rootView, id);
      if (oderIdLayoutcontainer == null) {
        break missingId;
      }

      id = R.id.order_date_layout;
      LinearLayout orderDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLayout == null) {
        break missingId;
      }

      id = R.id.order_details_indicator;
      ImageView orderDetailsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsIndicator == null) {
        break missingId;
      }

      id = R.id.order_id;
      AjioTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_id_label;
      AjioTextView orderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.order_items_count;
      AjioTextView orderItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsCount == null) {
        break missingId;
      }

      id = R.id.status_text;
      AjioTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total_amount_layout;
      LinearLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLayout == null) {
        break missingId;
      }

      id = R.id.total_value;
      AjioTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      return new OrderListRowBinding((RelativeLayout) rootView, dateValue, deliveryDays,
          deliveryLayout, fullLayout, itemName, oderIdLayout, oderIdLayoutcontainer,
          orderDateLayout, orderDetailsIndicator, orderId, orderIdLabel, orderItemsCount, statusText,
          topLayout, totalAmountLayout, totalValue);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // view, for example one ending in id/status_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
