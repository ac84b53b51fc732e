/*
 * Gives typed access to the Luxe coupon list header: a LinearLayout root holding the
 * couponListHeaderTv TextView. Callers either inflate it, optionally attaching it to a parent, or
 * bind an already inflated view. Both paths run the same id lookup and throw when the header text
 * view is absent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class CouponListHeaderLayoutLuxeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponListHeaderTv;

  private CouponListHeaderLayoutLuxeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponListHeaderTv) {
    this.rootView = rootView;
    this.couponListHeaderTv = couponListHeaderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListHeaderLayoutLuxeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListHeaderLayoutLuxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_list_header_layout_luxe, parent, false);
    // The view is added after inflation rather than by the inflater, and only when attachToParent
    // is true, which then needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListHeaderLayoutLuxeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coupon_list_header_tv;
      // Searches under the root for the id. A null result means the inflated layout does not match
      // this binding, so control falls to the exception.
      TextView couponListHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (couponListHeaderTv == null) {
        break missingId;
      }

      return new CouponListHeaderLayoutLuxeBinding((LinearLayout) rootView, couponListHeaderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
