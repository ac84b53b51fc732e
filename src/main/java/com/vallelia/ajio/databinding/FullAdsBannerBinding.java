/*
 * Wraps the full_ads_banner layout so callers reach its banner container, image and text views as
 * typed fields. Both inflate overloads lead into bind, which checks the two child ids in order and
 * either returns a filled binding or throws naming the first absent id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class FullAdsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the layout root itself into this field rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout adBanner;

  @NonNull
  public final ImageView imgBannerAd;

  @NonNull
  public final AjioTextView plpAdTv;

  private FullAdsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adBanner, @NonNull ImageView imgBannerAd,
      @NonNull AjioTextView plpAdTv) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.imgBannerAd = imgBannerAd;
    this.plpAdTv = plpAdTv;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not the parent, comes back for bind; a
    // given parent still supplies the root's layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.full_ads_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullAdsBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // lookup runs.
      ConstraintLayout adBanner = (ConstraintLayout) rootView;

      id = R.id.imgBannerAd;
      ImageView imgBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerAd == null) {
        // Jumps past the return to the throw below, with id still holding R.id.imgBannerAd.
        break missingId;
      }

      id = R.id.plp_ad_tv;
      AjioTextView plpAdTv = ViewBindings.findChildViewById(rootView, id);
      if (plpAdTv == null) {
        break missingId;
      }

      return new FullAdsBannerBinding((ConstraintLayout) rootView, adBanner, imgBannerAd, plpAdTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
