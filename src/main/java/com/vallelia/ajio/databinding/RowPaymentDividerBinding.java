/*
 * Wraps the row_payment_divider layout, whose FrameLayout root has no child views bound by id, so
 * the binding carries only that root. inflate builds the tree and bind wraps it.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class RowPaymentDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RowPaymentDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the root's layout attributes while still returning
    // the inflated root that bind needs.
    View root = inflater.inflate(R.layout.row_payment_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentDividerBinding bind(@NonNull View rootView) {
    // No child lookups happen here. bind only rejects a null view, and the cast below throws
    // ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowPaymentDividerBinding((FrameLayout) rootView);
  }
}
