/*
 * Binds the internet_alert_view layout to typed fields for its image, message, container, heading
 * text and retry button. Both inflate overloads funnel into bind, which can also take a root
 * inflated elsewhere. bind looks up each child by id and builds the immutable holder only when all
 * five are found; otherwise it throws.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class InternetAlertViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AjioAspectRatioImageView alertImage;

  @NonNull
  public final AjioTextView alertMsg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AjioTextView oopsText;

  @NonNull
  public final AjioButton tryAgain;

  private InternetAlertViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AjioAspectRatioImageView alertImage, @NonNull AjioTextView alertMsg,
      @NonNull LinearLayout content, @NonNull AjioTextView oopsText,
      @NonNull AjioButton tryAgain) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.alertMsg = alertMsg;
    this.content = content;
    this.oopsText = oopsText;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and the XML layout parameters of its root are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the layout root
    // itself as the result, rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.internet_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetAlertViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // Any missing child breaks out of this labeled block past the return, so control reaches the
    // exception code only on failure.
    missingId: {
      id = R.id.alert_image;
      AjioAspectRatioImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alert_msg;
      AjioTextView alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.oops_text;
      AjioTextView oopsText = ViewBindings.findChildViewById(rootView, id);
      if (oopsText == null) {
        break missingId;
      }

      id = R.id.try_again;
      AjioButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new InternetAlertViewBinding((RelativeLayout) rootView, alertImage, alertMsg, content,
          oopsText, tryAgain);
    }
    // id still holds the failing lookup's id; for example, if alert_msg is absent, the message
    // names that resource and later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
