/*
 * Wraps the order_confirm_summary_view layout, a LinearLayout root containing one
 * AjioOrderSummaryView, in a holder with typed references. Both inflate overloads funnel into
 * bind, which resolves the bill view by id once so callers can use the field instead of repeated
 * lookups. Bind throws if that view cannot be found.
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
import com.vallelia.ajio.customviews.widgets.AjioOrderSummaryView;

public final class OrderConfirmSummaryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioOrderSummaryView orderconfirmBillview;

  private OrderConfirmSummaryViewBinding(@NonNull LinearLayout rootView,
      @NonNull AjioOrderSummaryView orderconfirmBillview) {
    this.rootView = rootView;
    this.orderconfirmBillview = orderconfirmBillview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_confirm_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmSummaryViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.orderconfirm_billview;
      AjioOrderSummaryView orderconfirmBillview = ViewBindings.findChildViewById(rootView, id);
      if (orderconfirmBillview == null) {
        break missingId;
      }

      return new OrderConfirmSummaryViewBinding((LinearLayout) rootView, orderconfirmBillview);
    }
    // Reached only when the bill view lookup failed; the resource name of orderconfirm_billview is
    // put in the message so the missing id reads as a name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
