/*
 * Binds the views of the luxe_product_shimmer layout to typed fields, so callers reach the
 * shimmer's bars, product view and containers without repeated lookups. Both inflate overloads
 * inflate the layout, attach it to a parent only if asked, then pass the root to bind. bind looks
 * up each required child by id in a fixed order and either builds the binding or throws, naming
 * the first id that is missing.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallelia.ajio.R;

public final class LuxeProductShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstBar;

  @NonNull
  public final ShimmerFrameLayout homeProductWidgetShimmer;

  @NonNull
  public final View productView;

  @NonNull
  public final View secondBar;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout shimmerContainer;

  @NonNull
  public final View thirdBar;

  @NonNull
  public final ConstraintLayout viewConstraintLayout;

  private LuxeProductShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View firstBar,
      @NonNull ShimmerFrameLayout homeProductWidgetShimmer, @NonNull View productView,
      @NonNull View secondBar, @NonNull ConstraintLayout shimmerContainer,
      @NonNull View thirdBar, @NonNull ConstraintLayout viewConstraintLayout) {
    this.rootView = rootView;
    this.firstBar = firstBar;
    this.homeProductWidgetShimmer = homeProductWidgetShimmer;
    this.productView = productView;
    this.secondBar = secondBar;
    this.shimmerContainer = shimmerContainer;
    this.thirdBar = thirdBar;
    this.viewConstraintLayout = viewConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxeProductShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params in the root's XML are not resolved against a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxeProductShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not the parent.
    // If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.luxe_product_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxeProductShimmerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.first_bar;
      View firstBar = ViewBindings.findChildViewById(rootView, id);
      if (firstBar == null) {
        break missingId;
      }

      id = R.id.home_product_widget_shimmer;
      ShimmerFrameLayout homeProductWidgetShimmer = ViewBindings.findChildViewById(rootView, id);
      if (homeProductWidgetShimmer == null) {
        break missingId;
      }

      id = R.id.product_view;
      View productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.second_bar;
      View secondBar = ViewBindings.findChildViewById(rootView, id);
      if (secondBar == null) {
        break missingId;
      }

      // No lookup is done here. A root that is not a ConstraintLayout fails with
      // ClassCastException.
      ConstraintLayout shimmerContainer = (ConstraintLayout) rootView;

      id = R.id.third_bar;
      View thirdBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdBar == null) {
        break missingId;
      }

      id = R.id.view_constraint_layout;
      ConstraintLayout viewConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewConstraintLayout == null) {
        break missingId;
      }

      return new LuxeProductShimmerBinding((ConstraintLayout) rootView, firstBar,
          homeProductWidgetShimmer, productView, secondBar, shimmerContainer, thirdBar,
          viewConstraintLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if second_bar is absent, the first three lookups succeed and the break happens
    // while id is R.id.second_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
