/*
 * Inflates select_option_layout, or wraps an existing view, and exposes its LinearLayout root and
 * four required children: a radio button, an image and two text views. The inflate overloads hand
 * the new root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all four are found. The first child it cannot find ends the lookup, and that child's
 * resource name goes into the NullPointerException that bind throws.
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
import com.vallelia.ajio.customviews.widgets.AjioRadioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class SelectOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioRadioButton ajioPaymentSelectionRadio;

  @NonNull
  public final ImageView paymentTypeImage;

  @NonNull
  public final AjioTextView paymentTypeText;

  @NonNull
  public final AjioTextView subText;

  private SelectOptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AjioRadioButton ajioPaymentSelectionRadio, @NonNull ImageView paymentTypeImage,
      @NonNull AjioTextView paymentTypeText, @NonNull AjioTextView subText) {
    this.rootView = rootView;
    this.ajioPaymentSelectionRadio = ajioPaymentSelectionRadio;
    this.paymentTypeImage = paymentTypeImage;
    this.paymentTypeText = paymentTypeText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that the layout's own root comes back for bind while the
    // parent's layout params still apply.
    View root = inflater.inflate(R.layout.select_option_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOptionLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with that child's id for the error message.
    int id;
    missingId: {
      id = R.id.ajio_payment_selection_radio;
      // findChildViewById searches only beneath rootView. The order of these lookups decides which
      // id is reported when more than one child is missing.
      AjioRadioButton ajioPaymentSelectionRadio = ViewBindings.findChildViewById(rootView, id);
      if (ajioPaymentSelectionRadio == null) {
        break missingId;
      }

      id = R.id.payment_type_image;
      ImageView paymentTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeImage == null) {
        break missingId;
      }

      id = R.id.payment_type_text;
      AjioTextView paymentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      AjioTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. Any other type throws
      // ClassCastException.
      return new SelectOptionLayoutBinding((LinearLayout) rootView, ajioPaymentSelectionRadio,
          paymentTypeImage, paymentTypeText, subText);
    }
    // id still holds the last value assigned before the break. For example, a missing
    // payment_type_text puts its full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
