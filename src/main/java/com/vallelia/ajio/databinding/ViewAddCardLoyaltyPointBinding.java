/*
 * Inflates view_add_card_loyalty_point, or wraps an existing root, into a binding whose final
 * fields hold the root LinearLayout, two ImageViews, two containers and three AjioTextView labels.
 * Each inflate method funnels into bind, which resolves the seven children by id in a fixed order,
 * takes the root itself as loyaltyOfferLayout, and only then calls the private constructor. A
 * missing child ends bind with a NullPointerException, so a returned binding never holds null
 * fields.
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

public final class ViewAddCardLoyaltyPointBinding implements ViewBinding {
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
   * Same object as rootView, not a separate child; bind casts the root for it rather than looking
   * it up.
   */
  @NonNull
  public final LinearLayout loyaltyOfferLayout;

  @NonNull
  public final AjioTextView tvLoyalty;

  @NonNull
  public final AjioTextView tvLoyaltyBalance;

  @NonNull
  public final AjioTextView tvOffer;

  private ViewAddCardLoyaltyPointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvLoyalty, @NonNull ImageView imvOffer,
      @NonNull RelativeLayout layoutLoyalty, @NonNull LinearLayout layoutOffer,
      @NonNull LinearLayout loyaltyOfferLayout, @NonNull AjioTextView tvLoyalty,
      @NonNull AjioTextView tvLoyaltyBalance, @NonNull AjioTextView tvOffer) {
    this.rootView = rootView;
    this.imvLoyalty = imvLoyalty;
    this.imvOffer = imvOffer;
    this.layoutLoyalty = layoutLoyalty;
    this.layoutOffer = layoutOffer;
    this.loyaltyOfferLayout = loyaltyOfferLayout;
    this.tvLoyalty = tvLoyalty;
    this.tvLoyaltyBalance = tvLoyaltyBalance;
    this.tvOffer = tvOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddCardLoyaltyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddCardLoyaltyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params with attachToRoot false; the view is added
    // afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_add_card_loyalty_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddCardLoyaltyPointBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so if both imv_offer and tv_offer
      // are absent the exception names imv_offer.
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

      // No lookup here, so this step cannot break out; a root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout loyaltyOfferLayout = (LinearLayout) rootView;

      id = R.id.tv_loyalty;
      AjioTextView tvLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_balance;
      AjioTextView tvLoyaltyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyBalance == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      AjioTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      return new ViewAddCardLoyaltyPointBinding((LinearLayout) rootView, imvLoyalty, imvOffer,
          layoutLoyalty, layoutOffer, loyaltyOfferLayout, tvLoyalty, tvLoyaltyBalance, tvOffer);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
