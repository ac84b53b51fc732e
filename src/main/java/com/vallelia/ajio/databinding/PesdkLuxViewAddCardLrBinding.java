/*
 * Binds the views of the pesdk_lux_view_add_card_lr layout to typed fields so callers can reach
 * them without their own id lookups. The inflate overloads build the view tree and hand its root
 * to bind, which finds each required child by id and passes them all to the private constructor. A
 * built binding's fields all point into one tree whose root, a LinearLayout, is returned by
 * getRoot. If any required id is absent, bind throws rather than returning a partly filled
 * binding.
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

public final class PesdkLuxViewAddCardLrBinding implements ViewBinding {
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
   * Holds the same view as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout loyaltyOfferLayout;

  @NonNull
  public final AjioTextView tvLoyalty;

  @NonNull
  public final AjioTextView tvOffer;

  private PesdkLuxViewAddCardLrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvLoyalty, @NonNull ImageView imvOffer,
      @NonNull RelativeLayout layoutLoyalty, @NonNull LinearLayout layoutOffer,
      @NonNull LinearLayout loyaltyOfferLayout, @NonNull AjioTextView tvLoyalty,
      @NonNull AjioTextView tvOffer) {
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
  public static PesdkLuxViewAddCardLrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_* attributes are dropped and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkLuxViewAddCardLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type.
    // Attaching here would make inflate return the parent instead of the layout root, so attaching
    // is left to the next step.
    View root = inflater.inflate(R.layout.pesdk_lux_view_add_card_lr, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkLuxViewAddCardLrBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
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

      // The root is cast directly instead of being found by id, so it needs no null check. A root
      // that is not a LinearLayout makes this cast throw ClassCastException.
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

      return new PesdkLuxViewAddCardLrBinding((LinearLayout) rootView, imvLoyalty, imvOffer,
          layoutLoyalty, layoutOffer, loyaltyOfferLayout, tvLoyalty, tvOffer);
    }
    // The lookup order decides which id is reported: if both imv_offer and tv_offer are absent,
    // the message names imv_offer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
