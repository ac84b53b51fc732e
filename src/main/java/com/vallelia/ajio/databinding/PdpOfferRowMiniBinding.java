/*
 * Binds the views of the pdp_offer_row_mini layout to typed fields so callers can reach them
 * without repeated lookups. The inflate overloads inflate the layout and pass the resulting root
 * to bind. Bind resolves each required child by ID and builds the binding through the private
 * constructor. If any child is absent, bind stops at the first missing ID and throws with that
 * ID's resource name, so a binding is only created when every field has been found.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class PdpOfferRowMiniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout benefitLayout;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout promoParentLayout;

  @NonNull
  public final LinearLayoutCompat salePriceLayout;

  @NonNull
  public final AjioTextView salePriceTv;

  @NonNull
  public final ImageView saleStarImv;

  @NonNull
  public final AjioTextView saleTitleTv;

  @NonNull
  public final AjioTextView timerTv;

  @NonNull
  public final AjioTextView tvOfferItemBenefitBestpriceMessage;

  @NonNull
  public final AjioTextView tvOffersItemBenefitCallout;

  @NonNull
  public final AjioTextView tvOffersItemDescription;

  @NonNull
  public final AjioTextView tvOffersItemTermsconditions;

  /**
   * Only bind calls this, and by then every argument has already been found.
   */
  private PdpOfferRowMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout benefitLayout, @NonNull ConstraintLayout promoParentLayout,
      @NonNull LinearLayoutCompat salePriceLayout, @NonNull AjioTextView salePriceTv,
      @NonNull ImageView saleStarImv, @NonNull AjioTextView saleTitleTv,
      @NonNull AjioTextView timerTv, @NonNull AjioTextView tvOfferItemBenefitBestpriceMessage,
      @NonNull AjioTextView tvOffersItemBenefitCallout, @NonNull AjioTextView tvOffersItemDescription,
      @NonNull AjioTextView tvOffersItemTermsconditions) {
    this.rootView = rootView;
    this.benefitLayout = benefitLayout;
    this.promoParentLayout = promoParentLayout;
    this.salePriceLayout = salePriceLayout;
    this.salePriceTv = salePriceTv;
    this.saleStarImv = saleStarImv;
    this.saleTitleTv = saleTitleTv;
    this.timerTv = timerTv;
    this.tvOfferItemBenefitBestpriceMessage = tvOfferItemBenefitBestpriceMessage;
    this.tvOffersItemBenefitCallout = tvOffersItemBenefitCallout;
    this.tvOffersItemDescription = tvOffersItemDescription;
    this.tvOffersItemTermsconditions = tvOffersItemTermsconditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpOfferRowMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is left detached and not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpOfferRowMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches separately afterwards. With true, the inflater
    // would return the parent instead of the layout's own root, and bind needs that root to cast
    // it to ConstraintLayout.
    View root = inflater.inflate(R.layout.pdp_offer_row_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpOfferRowMiniBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, the error path after the
    // labeled block can then report which view was missing.
    int id;
    // Each break missingId skips the return and falls through to the error path. Reaching the
    // return means all ten child lookups succeeded.
    missingId: {
      id = R.id.benefit_layout;
      LinearLayout benefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitLayout == null) {
        break missingId;
      }

      // Uses no ID lookup: the root is cast directly. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException rather than with the missing-view error.
      ConstraintLayout promoParentLayout = (ConstraintLayout) rootView;

      id = R.id.sale_price_layout;
      LinearLayoutCompat salePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (salePriceLayout == null) {
        break missingId;
      }

      id = R.id.sale_price_tv;
      AjioTextView salePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (salePriceTv == null) {
        break missingId;
      }

      id = R.id.sale_star_imv;
      ImageView saleStarImv = ViewBindings.findChildViewById(rootView, id);
      if (saleStarImv == null) {
        break missingId;
      }

      id = R.id.sale_title_tv;
      AjioTextView saleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (saleTitleTv == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      AjioTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.tv_offer_item_benefit_bestprice_message;
      AjioTextView tvOfferItemBenefitBestpriceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferItemBenefitBestpriceMessage == null) {
        break missingId;
      }

      id = R.id.tv_offers_item_benefit_callout;
      AjioTextView tvOffersItemBenefitCallout = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersItemBenefitCallout == null) {
        break missingId;
      }

      id = R.id.tv_offers_item_description;
      AjioTextView tvOffersItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersItemDescription == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so if several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.tv_offers_item_termsconditions;
      AjioTextView tvOffersItemTermsconditions = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersItemTermsconditions == null) {
        break missingId;
      }

      return new PdpOfferRowMiniBinding((ConstraintLayout) rootView, benefitLayout,
          promoParentLayout, salePriceLayout, salePriceTv, saleStarImv, saleTitleTv, timerTv,
          tvOfferItemBenefitBestpriceMessage, tvOffersItemBenefitCallout, tvOffersItemDescription,
          tvOffersItemTermsconditions);
    }
    // Turns the numeric ID left in id into its resource name for the message. For example, if the
    // timer_tv lookup failed, id still holds R.id.timer_tv and the name takes a
    // package:id/timer_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
