/*
 * Builds typed references to the pesdk_dialog_cvv_info layout: a LinearLayout root, a close
 * ImageView and an inner LinearLayout. Both inflate overloads pass through bind. bind checks the
 * two IDs in order and throws on the first one absent, so every field of a constructed instance is
 * non-null.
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

public final class PesdkDialogCvvInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvDialogClose;

  @NonNull
  public final LinearLayout parentLayout;

  private PesdkDialogCvvInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvDialogClose, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.imvDialogClose = imvDialogClose;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkDialogCvvInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkDialogCvvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pesdk_dialog_cvv_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkDialogCvvInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    // imv_dialog_close is checked before parent_layout, so when both are absent the message names
    // imv_dialog_close.
    missingId: {
      id = R.id.imv_dialog_close;
      ImageView imvDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imvDialogClose == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new PesdkDialogCvvInfoBinding((LinearLayout) rootView, imvDialogClose, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
