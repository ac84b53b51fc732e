/*
 * Holds typed, non-null references to the views of the refreshable coupon-list activity layout,
 * including two header blocks that are each wrapped in their own ToolbarTitleSubtitleViewBinding.
 * Both inflate overloads inflate the layout and pass its root to bind, which can also be called on
 * a root inflated elsewhere. bind checks each required child in a fixed order, builds the nested
 * bindings for the two headers, and either constructs the binding or throws, naming the first id
 * it could not find. The coordinator root serves as both rootView and couponParent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vallelia.ajio.R;

public final class ActivityCouponListRefreshBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout cartCouponContentframe;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout couponParent;

  /**
   * Exposes the float_header_view subtree as a nested binding rather than a plain View, so its own
   * children are reached through that binding.
   */
  @NonNull
  public final ToolbarTitleSubtitleViewBinding floatHeaderView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same nested binding type as floatHeaderView but bound to the separate toolbar_header_view
   * subtree; the two are independent instances.
   */
  @NonNull
  public final ToolbarTitleSubtitleViewBinding toolbarHeaderView;

  private ActivityCouponListRefreshBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout cartCouponContentframe,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout couponParent,
      @NonNull ToolbarTitleSubtitleViewBinding floatHeaderView, @NonNull Toolbar toolbar,
      @NonNull ToolbarTitleSubtitleViewBinding toolbarHeaderView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cartCouponContentframe = cartCouponContentframe;
    this.collapsingToolbar = collapsingToolbar;
    this.couponParent = couponParent;
    this.floatHeaderView = floatHeaderView;
    this.toolbar = toolbar;
    this.toolbarHeaderView = toolbarHeaderView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params suited to the parent without
    // attaching it; attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_list_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListRefreshBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labelled block with id still holding the id that failed,
    // skipping the constructor and reaching the error below.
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

      // The root is the coupon parent itself, so it is cast instead of looked up; a root that is
      // not a CoordinatorLayout fails here with a ClassCastException rather than the named error.
      CoordinatorLayout couponParent = (CoordinatorLayout) rootView;

      id = R.id.float_header_view;
      View floatHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (floatHeaderView == null) {
        break missingId;
      }
      // The nested binding is built only after its container has been found, so a missing header
      // container is reported by its own id before any nested lookup runs.
      ToolbarTitleSubtitleViewBinding binding_floatHeaderView = ToolbarTitleSubtitleViewBinding.bind(floatHeaderView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_header_view;
      View toolbarHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderView == null) {
        break missingId;
      }
      // Same order for the second header: the container's null check comes first, then its nested
      // binding is built from that subtree alone.
      ToolbarTitleSubtitleViewBinding binding_toolbarHeaderView = ToolbarTitleSubtitleViewBinding.bind(toolbarHeaderView);

      return new ActivityCouponListRefreshBinding((CoordinatorLayout) rootView, appBarLayout,
          cartCouponContentframe, collapsingToolbar, couponParent, binding_floatHeaderView, toolbar,
          binding_toolbarHeaderView);
    }
    // getResourceName turns the failing int id into its readable resource name; for example, a
    // missing toolbar_header_view container is reported under that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
