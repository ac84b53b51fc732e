/*
 * Wraps an inflated row_active_divider layout whose root view is also its only bound view, so
 * apDivider and getRoot return the same View. Both inflate overloads inflate the row detached,
 * optionally add it to the given parent, then hand the root to bind.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class RowActiveDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View apDivider;

  private RowActiveDividerBinding(@NonNull View rootView, @NonNull View apDivider) {
    this.rootView = rootView;
    this.apDivider = apDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActiveDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActiveDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root rather than the parent, while still
    // letting the parent shape its layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_active_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActiveDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // The root is passed twice because the divider is the root itself; no child lookup happens.
    return new RowActiveDividerBinding(rootView, rootView);
  }
}
