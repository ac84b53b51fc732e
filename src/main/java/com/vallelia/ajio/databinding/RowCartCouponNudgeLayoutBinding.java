package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout, written from its callers (RowCartCouponRefreshBinding): they only bind the
 * included view, so it holds just its root.
 */
public final class RowCartCouponNudgeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowCartCouponNudgeLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCartCouponNudgeLayoutBinding bind(@NonNull View rootView) {
    return new RowCartCouponNudgeLayoutBinding(rootView);
  }
}
