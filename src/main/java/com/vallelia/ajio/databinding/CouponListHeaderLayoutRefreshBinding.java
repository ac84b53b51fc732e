/*
 * Binds the Refresh coupon list header, whose layout root is itself the header TextView, so no
 * child lookup is needed. bind checks only for a null root, then stores that same view in both
 * rootView and couponListHeaderTv.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class CouponListHeaderLayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView couponListHeaderTv;

  private CouponListHeaderLayoutRefreshBinding(@NonNull TextView rootView,
      @NonNull TextView couponListHeaderTv) {
    this.rootView = rootView;
    this.couponListHeaderTv = couponListHeaderTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListHeaderLayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListHeaderLayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_list_header_layout_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListHeaderLayoutRefreshBinding bind(@NonNull View rootView) {
    // With no child to find, this null check is the only failure path besides the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView. Both fields end up
    // pointing to the same object.
    TextView couponListHeaderTv = (TextView) rootView;

    return new CouponListHeaderLayoutRefreshBinding((TextView) rootView, couponListHeaderTv);
  }
}
