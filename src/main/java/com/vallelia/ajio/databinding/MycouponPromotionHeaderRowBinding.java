/*
 * Binds the mycoupon_promotion_header_row layout, whose LinearLayout root must hold one text view
 * under R.id.mycoupons_view. inflate builds the tree and hands its root to bind, which looks up
 * that child and throws a NullPointerException with the resource name when it is absent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class MycouponPromotionHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView mycouponsView;

  private MycouponPromotionHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView mycouponsView) {
    this.rootView = rootView;
    this.mycouponsView = mycouponsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycouponPromotionHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycouponPromotionHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; attaching is done separately so
    // that bind sees this layout's root and not the parent.
    View root = inflater.inflate(R.layout.mycoupon_promotion_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycouponPromotionHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.mycoupons_view;
    AjioTextView mycouponsView = ViewBindings.findChildViewById(rootView, id);
    // A null result means the layout has no view with this ID, and the binding cannot be built
    // without it.
    if (mycouponsView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout, else ClassCastException.
    return new MycouponPromotionHeaderRowBinding((LinearLayout) rootView, mycouponsView);
  }
}
