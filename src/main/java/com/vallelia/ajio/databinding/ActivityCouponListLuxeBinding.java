/*
 * Wraps the views of the luxe coupon-list activity layout in one object of typed, non-null
 * references. Both inflate overloads inflate the layout and pass its root to bind, which can also
 * be called directly on a root inflated elsewhere. bind looks up each required child by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * root is held twice, as rootView and as couponParent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vallelia.ajio.R;

public final class ActivityCouponListLuxeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout cartCouponContentframe;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar couponLuxeToolbar;

  @NonNull
  public final CoordinatorLayout couponParent;

  @NonNull
  public final TextView luxeCartToolbarTitle;

  /**
   * Private, so instances only come from bind, which has already checked that every view is
   * present.
   */
  private ActivityCouponListLuxeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout cartCouponContentframe,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar couponLuxeToolbar,
      @NonNull CoordinatorLayout couponParent, @NonNull TextView luxeCartToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cartCouponContentframe = cartCouponContentframe;
    this.collapsingToolbar = collapsingToolbar;
    this.couponLuxeToolbar = couponLuxeToolbar;
    this.couponParent = couponParent;
    this.luxeCartToolbarTitle = luxeCartToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListLuxeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListLuxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to the parent's
    // type without attaching the root; attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_list_luxe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListLuxeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labelled block with id still holding the id that failed,
    // which skips the constructor and falls through to the error below.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cart_coupon_contentframe;
      FrameLayout cartCouponContentframe = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponContentframe == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coupon_luxe_toolbar;
      Toolbar couponLuxeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (couponLuxeToolbar == null) {
        break missingId;
      }

      // The layout's root is itself the coupon parent, so it is cast rather than looked up and
      // needs no id; a root of any other type fails here with a ClassCastException instead of the
      // named error.
      CoordinatorLayout couponParent = (CoordinatorLayout) rootView;

      id = R.id.luxe_cart_toolbar_title;
      TextView luxeCartToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (luxeCartToolbarTitle == null) {
        break missingId;
      }

      return new ActivityCouponListLuxeBinding((CoordinatorLayout) rootView, appBarLayout,
          cartCouponContentframe, collapsingToolbar, couponLuxeToolbar, couponParent,
          luxeCartToolbarTitle);
    }
    // getResourceName turns the failing int id into its readable resource name for the message;
    // for example, a missing title view is reported under its luxe_cart_toolbar_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
