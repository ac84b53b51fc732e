/*
 * Wraps the loyalty-and-offer card row layout so callers reach its icon and label views through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind can also be called directly on a view inflated elsewhere. It looks up
 * each child by id, casts it and builds the immutable holder, so a binding exists only when all
 * expected children are present.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class PesdkViewAddCardLrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvLoyalty;

  @NonNull
  public final ImageView imvOffer;

  @NonNull
  public final RelativeLayout layoutLoyalty;

  @NonNull
  public final LinearLayout layoutOffer;

  /**
   * Not found by id: bind fills this with the root view itself, so it and getRoot refer to the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout loyaltyOfferLayout;

  @NonNull
  public final AjioTextView tvLoyalty;

  @NonNull
  public final AjioTextView tvOffer;

  private PesdkViewAddCardLrBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvLoyalty,
      @NonNull ImageView imvOffer, @NonNull RelativeLayout layoutLoyalty,
      @NonNull LinearLayout layoutOffer, @NonNull LinearLayout loyaltyOfferLayout,
      @NonNull AjioTextView tvLoyalty, @NonNull AjioTextView tvOffer) {
    this.rootView = rootView;
    this.imvLoyalty = imvLoyalty;
    this.imvOffer = imvOffer;
    this.layoutLoyalty = layoutLoyalty;
    this.layoutOffer = layoutOffer;
    this.loyaltyOfferLayout = loyaltyOfferLayout;
    this.tvLoyalty = tvLoyalty;
    this.tvOffer = tvOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkViewAddCardLrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkViewAddCardLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // while still letting the parent supply layout params. Attaching is done by hand below, so
    // when attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pesdk_view_add_card_lr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkViewAddCardLrBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // only the first missing child in this order is reported; if imv_offer and tv_offer are both
    // absent, the message names imv_offer.
    missingId: {
      id = R.id.imv_loyalty;
      ImageView imvLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (imvLoyalty == null) {
        break missingId;
      }

      id = R.id.imv_offer;
      ImageView imvOffer = ViewBindings.findChildViewById(rootView, id);
      if (imvOffer == null) {
        break missingId;
      }

      id = R.id.layout_loyalty;
      RelativeLayout layoutLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoyalty == null) {
        break missingId;
      }

      id = R.id.layout_offer;
      LinearLayout layoutOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view error.
      LinearLayout loyaltyOfferLayout = (LinearLayout) rootView;

      id = R.id.tv_loyalty;
      AjioTextView tvLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      AjioTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      return new PesdkViewAddCardLrBinding((LinearLayout) rootView, imvLoyalty, imvOffer,
          layoutLoyalty, layoutOffer, loyaltyOfferLayout, tvLoyalty, tvOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
