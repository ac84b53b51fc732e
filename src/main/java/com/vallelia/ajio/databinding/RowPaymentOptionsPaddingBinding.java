/*
 * Wraps the row_payment_options_padding layout, whose RelativeLayout root holds an ImageView and
 * two TextViews found by id. inflate builds the tree and passes it to bind. bind checks each child
 * in turn and builds the binding only when all three exist. These fields use plain platform widget
 * types rather than the custom text views used elsewhere, so callers set text and images through
 * standard TextView and ImageView methods.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class RowPaymentOptionsPaddingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rowPaymentOptionImvNext;

  @NonNull
  public final TextView rowPaymentOptionTvOffer;

  @NonNull
  public final TextView rowPaymentOptionTvTitle;

  private RowPaymentOptionsPaddingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rowPaymentOptionImvNext, @NonNull TextView rowPaymentOptionTvOffer,
      @NonNull TextView rowPaymentOptionTvTitle) {
    this.rootView = rootView;
    this.rowPaymentOptionImvNext = rowPaymentOptionImvNext;
    this.rowPaymentOptionTvOffer = rowPaymentOptionTvOffer;
    this.rowPaymentOptionTvTitle = rowPaymentOptionTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentOptionsPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentOptionsPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-specific LayoutParams and returns the
    // inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.row_payment_options_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentOptionsPaddingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in the order next image, offer text, then title text, and the first null ends
      // the sequence. For example, with the offer text absent, the title is never looked up and
      // the message names row_payment_option_tv_offer.
      id = R.id.row_payment_option_imv_next;
      ImageView rowPaymentOptionImvNext = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentOptionImvNext == null) {
        break missingId;
      }

      id = R.id.row_payment_option_tv_offer;
      TextView rowPaymentOptionTvOffer = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentOptionTvOffer == null) {
        break missingId;
      }

      id = R.id.row_payment_option_tv_title;
      TextView rowPaymentOptionTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentOptionTvTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast assumes the layout root is a
      // RelativeLayout.
      return new RowPaymentOptionsPaddingBinding((RelativeLayout) rootView,
          rowPaymentOptionImvNext, rowPaymentOptionTvOffer, rowPaymentOptionTvTitle);
    }
    // The numeric id left by the failed lookup is turned back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
