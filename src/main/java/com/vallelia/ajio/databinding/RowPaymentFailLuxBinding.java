/*
 * Wraps the row_payment_fail_lux layout and exposes only its LinearLayout root, because the layout
 * has no views bound by id. inflate builds the tree and bind wraps it.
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

public final class RowPaymentFailLuxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowPaymentFailLuxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentFailLuxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentFailLuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes take effect, but attaching waits until
    // after inflation so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.row_payment_fail_lux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentFailLuxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is anything other than a LinearLayout.
    return new RowPaymentFailLuxBinding((LinearLayout) rootView);
  }
}
