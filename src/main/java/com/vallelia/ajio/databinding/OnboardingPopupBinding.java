/*
 * Binds a popup layout rooted in a LinearLayout that holds two square image views and a text view,
 * keeping direct references so callers avoid repeated lookups. Both inflate overloads funnel into
 * bind, which resolves the three children in a fixed order and either returns a fully populated
 * instance or throws.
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
import com.vallelia.ajio.customviews.widgets.SquareImageView;

public final class OnboardingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView closeBtn;

  @NonNull
  public final SquareImageView img;

  @NonNull
  public final AjioTextView text;

  private OnboardingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView closeBtn, @NonNull SquareImageView img, @NonNull AjioTextView text) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.img = img;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup break out to a single error path. id keeps the last
    // ID tried, so if both close_btn and img were absent the message would name close_btn.
    missingId: {
      id = R.id.close_btn;
      SquareImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.img;
      SquareImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text;
      AjioTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type would raise
      // ClassCastException here.
      return new OnboardingPopupBinding((LinearLayout) rootView, closeBtn, img, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
