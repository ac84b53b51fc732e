/*
 * Binds the order confirmation detail layout to typed fields: a LinearLayout root with the order
 * number, a label, the delivery address, the expected delivery date, a pick-from-store image and a
 * header LinearLayout. inflate creates the view tree and passes its root to bind. bind looks up
 * all six children by id in a fixed order and builds the binding only once every one is present,
 * so each public field is non-null.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ViewOrderConfirmDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView deliveryAddress;

  @NonNull
  public final AjioTextView expDelDate;

  @NonNull
  public final ImageView imvPickfromstore;

  @NonNull
  public final AjioTextView orderConfirmedLabel;

  @NonNull
  public final AjioTextView orderNo;

  /**
   * The header is its own LinearLayout, found by id inside the root, and is distinct from the root
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout viewOrderConfirmedLayoutHeader;

  private ViewOrderConfirmDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView deliveryAddress,
      @NonNull AjioTextView expDelDate,
      @NonNull ImageView imvPickfromstore,
      @NonNull AjioTextView orderConfirmedLabel,
      @NonNull AjioTextView orderNo,
      @NonNull LinearLayout viewOrderConfirmedLayoutHeader) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.expDelDate = expDelDate;
    this.imvPickfromstore = imvPickfromstore;
    this.orderConfirmedLabel = orderConfirmedLabel;
    this.orderNo = orderNo;
    this.viewOrderConfirmedLayoutHeader = viewOrderConfirmedLayoutHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderConfirmDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the returned root has no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderConfirmDetailBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so passing
    // true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.view_order_confirm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderConfirmDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view. Because id is overwritten
    // before each lookup, the exception names the one that failed. For example, a layout that
    // lacks order_no but holds the first four views reports the resource name of R.id.order_no,
    // and the header is never searched.
    missingId: {
      id = R.id.delivery_address;
      AjioTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.exp_del_date;
      AjioTextView expDelDate = ViewBindings.findChildViewById(rootView, id);
      if (expDelDate == null) {
        break missingId;
      }

      id = R.id.imv_pickfromstore;
      ImageView imvPickfromstore = ViewBindings.findChildViewById(rootView, id);
      if (imvPickfromstore == null) {
        break missingId;
      }

      id = R.id.order_confirmed_label;
      AjioTextView orderConfirmedLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmedLabel == null) {
        break missingId;
      }

      id = R.id.order_no;
      AjioTextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.view_order_confirmed_layout_header;
      LinearLayout viewOrderConfirmedLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderConfirmedLayoutHeader == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root must be a LinearLayout for
      // this cast to succeed.
      return new ViewOrderConfirmDetailBinding((LinearLayout) rootView, deliveryAddress, expDelDate,
          imvPickfromstore, orderConfirmedLabel, orderNo, viewOrderConfirmedLayoutHeader);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
