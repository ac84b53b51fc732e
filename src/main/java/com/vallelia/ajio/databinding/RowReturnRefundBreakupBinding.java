/*
 * Exposes the row_return_refund_breakup layout as typed fields: the root ConstraintLayout and two
 * AjioTextView children. The inflate methods build the view tree, attach it to a parent only when
 * asked, and then pass the root to bind. bind looks up each child by ID and either returns a
 * binding that holds all three views or throws naming the first ID it could not find. The fields
 * are final and are set only by the private constructor, so a binding object exists only when
 * every lookup has succeeded.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowReturnRefundBreakupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioTextView tvAmountRefund;

  @NonNull
  public final AjioTextView tvProductName;

  private RowReturnRefundBreakupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioTextView tvAmountRefund, @NonNull AjioTextView tvProductName) {
    this.rootView = rootView;
    this.tvAmountRefund = tvAmountRefund;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReturnRefundBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReturnRefundBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView makes the returned root the layout's
    // own root, which bind needs, rather than the parent. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.row_return_refund_breakup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReturnRefundBreakupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_amount_refund;
      AjioTextView tvAmountRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRefund == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AjioTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new RowReturnRefundBreakupBinding((ConstraintLayout) rootView, tvAmountRefund,
          tvProductName);
    }
    // Only reached through a break, so id still holds the ID of the lookup that failed. For
    // example, it is tv_product_name if tv_amount_refund was found but the second lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
