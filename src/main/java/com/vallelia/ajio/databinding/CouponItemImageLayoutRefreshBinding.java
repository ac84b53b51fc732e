/*
 * Wraps the coupon image item layout, whose CardView root must contain an ImageView with the
 * coupon_img_view id. Both inflate overloads end in bind, so a binding exists only when that child
 * is found. Otherwise construction fails with the resource name in the message.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class CouponItemImageLayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView couponImgView;

  private CouponItemImageLayoutRefreshBinding(@NonNull CardView rootView,
      @NonNull ImageView couponImgView) {
    this.rootView = rootView;
    this.couponImgView = couponImgView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemImageLayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemImageLayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload passes a null parent and false, which skips the addView below.
    // With true and a null parent, addView would fail.
    View root = inflater.inflate(R.layout.coupon_item_image_layout_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemImageLayoutRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coupon_img_view;
      ImageView couponImgView = ViewBindings.findChildViewById(rootView, id);
      if (couponImgView == null) {
        break missingId;
      }

      return new CouponItemImageLayoutRefreshBinding((CardView) rootView, couponImgView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
