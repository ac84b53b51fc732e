/*
 * Binds the loyalty point layout inflated from R.layout.view_loyalty_point, whose LinearLayout
 * root is exposed both through getRoot and as loyaltyOfferLayout. bind looks up seven child views
 * by ID (two images, a RelativeLayout, a LinearLayout and three text views) and then builds the
 * binding in one step. The first missing ID ends the lookups and is named in the exception, so no
 * partly filled binding is returned.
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

public final class ViewLoyaltyPointBinding implements ViewBinding {
  /**
   * This is the same object as loyaltyOfferLayout, because bind sets both from the view it is
   * given.
   */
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
   * This view is not found by ID; bind assigns the root view itself, so this field and getRoot()
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout loyaltyOfferLayout;

  @NonNull
  public final AjioTextView tvLoyalty;

  @NonNull
  public final AjioTextView tvLoyaltyBalance;

  @NonNull
  public final AjioTextView tvOffer;

  private ViewLoyaltyPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvLoyalty,
      @NonNull ImageView imvOffer, @NonNull RelativeLayout layoutLoyalty,
      @NonNull LinearLayout layoutOffer, @NonNull LinearLayout loyaltyOfferLayout,
      @NonNull AjioTextView tvLoyalty, @NonNull AjioTextView tvLoyaltyBalance,
      @NonNull AjioTextView tvOffer) {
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
  public static ViewLoyaltyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoyaltyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_loyalty_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoyaltyPointBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's ID still in "id".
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

      // This cast of the root is checked at run time. A root that is not a LinearLayout throws
      // ClassCastException before tv_loyalty is looked up, rather than the NullPointerException
      // used for missing views.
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

      // All seven lookups succeeded at this point, and loyaltyOfferLayout and the first argument
      // are the same root view.
      return new ViewLoyaltyPointBinding((LinearLayout) rootView, imvLoyalty, imvOffer,
          layoutLoyalty, layoutOffer, loyaltyOfferLayout, tvLoyalty, tvLoyaltyBalance, tvOffer);
    }
    // For example, if tv_loyalty_balance is missing, the five lookups before it succeed, id still
    // holds R.id.tv_loyalty_balance, and the message ends with "id/tv_loyalty_balance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
