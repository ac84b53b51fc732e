/*
 * Binds the views of the new_row_shop_the_look layout into typed fields: a card with a product
 * image, brand name, current and old price, a discount label and a promo image. Callers either
 * inflate through one of the two inflate methods or pass an already inflated root to bind, and
 * both paths end in bind. Bind looks up each required child by id and builds an immutable binding,
 * or throws naming the first id it could not find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class NewRowShopTheLookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AjioRoundedCornerImageView capsuleImage;

  @NonNull
  public final AjioTextView capsuleItemBrandName;

  @NonNull
  public final AjioTextView capsuleItemOldPrice;

  @NonNull
  public final AjioTextView capsuleItemPrice;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AjioTextView plpRowDiscountPercentTv;

  @NonNull
  public final RelativeLayout pricelayout;

  @NonNull
  public final ConstraintLayout rowShopTheLook;

  @NonNull
  public final AjioRoundedCornerImageView rowStlImvPromo;

  private NewRowShopTheLookBinding(@NonNull CardView rootView,
      @NonNull AjioRoundedCornerImageView capsuleImage,
      @NonNull AjioTextView capsuleItemBrandName, @NonNull AjioTextView capsuleItemOldPrice,
      @NonNull AjioTextView capsuleItemPrice, @NonNull CardView cardView,
      @NonNull AjioTextView plpRowDiscountPercentTv, @NonNull RelativeLayout pricelayout,
      @NonNull ConstraintLayout rowShopTheLook, @NonNull AjioRoundedCornerImageView rowStlImvPromo) {
    this.rootView = rootView;
    this.capsuleImage = capsuleImage;
    this.capsuleItemBrandName = capsuleItemBrandName;
    this.capsuleItemOldPrice = capsuleItemOldPrice;
    this.capsuleItemPrice = capsuleItemPrice;
    this.cardView = cardView;
    this.plpRowDiscountPercentTv = plpRowDiscountPercentTv;
    this.pricelayout = pricelayout;
    this.rowShopTheLook = rowShopTheLook;
    this.rowStlImvPromo = rowStlImvPromo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRowShopTheLookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRowShopTheLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, but still passes the parent so the root gets layout
    // params from it; the optional addView below does the attaching, which keeps both inflate
    // paths funnelling through bind.
    View root = inflater.inflate(R.layout.new_row_shop_the_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRowShopTheLookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first id that was not found, and control falls through to the exception below.
    missingId: {
      id = R.id.capsule_image;
      // Searches the root's descendants for this id and yields null when no such view exists,
      // which is what triggers the break.
      AjioRoundedCornerImageView capsuleImage = ViewBindings.findChildViewById(rootView, id);
      if (capsuleImage == null) {
        break missingId;
      }

      id = R.id.capsule_item_brand_name;
      AjioTextView capsuleItemBrandName = ViewBindings.findChildViewById(rootView, id);
      if (capsuleItemBrandName == null) {
        break missingId;
      }

      id = R.id.capsule_item_old_price;
      AjioTextView capsuleItemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (capsuleItemOldPrice == null) {
        break missingId;
      }

      id = R.id.capsule_item_price;
      AjioTextView capsuleItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (capsuleItemPrice == null) {
        break missingId;
      }

      // Takes the root as the card without a lookup; a root that is not a CardView fails here with
      // a ClassCastException rather than the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.plp_row_discount_percent_tv;
      AjioTextView plpRowDiscountPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (plpRowDiscountPercentTv == null) {
        break missingId;
      }

      id = R.id.pricelayout;
      RelativeLayout pricelayout = ViewBindings.findChildViewById(rootView, id);
      if (pricelayout == null) {
        break missingId;
      }

      id = R.id.row_shop_the_look;
      ConstraintLayout rowShopTheLook = ViewBindings.findChildViewById(rootView, id);
      if (rowShopTheLook == null) {
        break missingId;
      }

      id = R.id.row_stl_imv_promo;
      AjioRoundedCornerImageView rowStlImvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rowStlImvPromo == null) {
        break missingId;
      }

      return new NewRowShopTheLookBinding((CardView) rootView, capsuleImage, capsuleItemBrandName,
          capsuleItemOldPrice, capsuleItemPrice, cardView, plpRowDiscountPercentTv, pricelayout,
          rowShopTheLook, rowStlImvPromo);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
