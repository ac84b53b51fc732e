/*
 * Holds typed references into the coupon custom tab layout: a LinearLayout root with one required
 * TextView. inflate creates the view and hands it to bind, which looks up the child by id and
 * throws if it is missing. Every returned binding therefore has both fields set.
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

public final class CouponCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponListType;

  private CouponCustomTabBinding(@NonNull LinearLayout rootView, @NonNull TextView couponListType) {
    this.rootView = rootView;
    this.couponListType = couponListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // params. Attaching is then done by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.coupon_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCustomTabBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block jumps to the error path, with id still holding the
    // resource that was looked up.
    missingId: {
      id = R.id.coupon_list_type;
      TextView couponListType = ViewBindings.findChildViewById(rootView, id);
      if (couponListType == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new CouponCustomTabBinding((LinearLayout) rootView, couponListType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
