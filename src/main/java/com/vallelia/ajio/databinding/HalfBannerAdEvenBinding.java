/*
 * Wraps the half_banner_ad_even layout, whose root is the only bound view. bind does no child
 * lookups: it rejects a null root and casts the root to ConstraintLayout for both fields, so
 * adBanner and getRoot() return the same object.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class HalfBannerAdEvenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adBanner;

  private HalfBannerAdEvenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adBanner) {
    this.rootView = rootView;
    this.adBanner = adBanner;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HalfBannerAdEvenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalfBannerAdEvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; a given parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.half_banner_ad_even, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalfBannerAdEvenBinding bind(@NonNull View rootView) {
    // Casting null below would succeed and leave both fields null, so a null root is rejected here
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    ConstraintLayout adBanner = (ConstraintLayout) rootView;

    return new HalfBannerAdEvenBinding((ConstraintLayout) rootView, adBanner);
  }
}
