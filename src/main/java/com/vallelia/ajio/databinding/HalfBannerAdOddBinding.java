/*
 * Wraps the half_banner_ad_odd layout, binding only its root. bind checks the root for null, then
 * casts it once to ConstraintLayout and stores it as both rootView and adBanner, so the two always
 * refer to one view.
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

public final class HalfBannerAdOddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adBanner;

  private HalfBannerAdOddBinding(@NonNull ConstraintLayout rootView,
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
  public static HalfBannerAdOddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalfBannerAdOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater hands back the layout root, which bind needs; a parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.half_banner_ad_odd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalfBannerAdOddBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, and a null cast would pass silently, so this check is
    // the only null guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    ConstraintLayout adBanner = (ConstraintLayout) rootView;

    return new HalfBannerAdOddBinding((ConstraintLayout) rootView, adBanner);
  }
}
