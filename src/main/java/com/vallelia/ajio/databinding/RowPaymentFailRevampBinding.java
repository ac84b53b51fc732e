/*
 * Wraps the row_payment_fail_revamp layout and exposes only its LinearLayout root, since no child
 * views are bound by id. inflate builds the tree and bind wraps it for callers.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class RowPaymentFailRevampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowPaymentFailRevampBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentFailRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentFailRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind requires; the parent
    // still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.row_payment_fail_revamp, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be supplied whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentFailRevampBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new RowPaymentFailRevampBinding((LinearLayout) rootView);
  }
}
