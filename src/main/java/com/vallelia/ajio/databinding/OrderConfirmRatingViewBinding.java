/*
 * Binds the order_confirm_rating_view layout, a LinearLayout root holding a single NpsView, to
 * typed fields. Callers either inflate the layout through one of the inflate overloads, which both
 * end in bind, or pass an already inflated root to bind directly. Bind looks up the child by id
 * and throws if it is absent.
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
import com.vallelia.ajio.payment.view.NpsView;

public final class OrderConfirmRatingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NpsView orderConfirmRatingNpsview;

  private OrderConfirmRatingViewBinding(@NonNull LinearLayout rootView,
      @NonNull NpsView orderConfirmRatingNpsview) {
    this.rootView = rootView;
    this.orderConfirmRatingNpsview = orderConfirmRatingNpsview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, using parent only for
    // layout params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.order_confirm_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmRatingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.order_confirm_rating_npsview;
      NpsView orderConfirmRatingNpsview = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmRatingNpsview == null) {
        break missingId;
      }

      // The cast assumes the root passed in is the layout's LinearLayout; any other root type
      // throws ClassCastException here.
      return new OrderConfirmRatingViewBinding((LinearLayout) rootView, orderConfirmRatingNpsview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
