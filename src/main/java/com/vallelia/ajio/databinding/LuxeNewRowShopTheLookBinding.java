/*
 * Binds the views of the luxe_new_row_shop_the_look layout to typed fields, so callers reach each
 * child without their own lookups. Both inflate overloads create the view tree and pass its root
 * to bind. bind looks up each required child by id in a fixed order, wraps the two included
 * sub-layouts in their own binding classes, and builds the object only when every lookup succeeds.
 * All fields are final and set once in the private constructor, so a binding always reflects the
 * view tree it was built from.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioImageView;
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class LuxeNewRowShopTheLookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioImageView capsuleImage;

  @NonNull
  public final AjioTextView capsuleItemBrandName;

  @NonNull
  public final AjioTextView capsuleItemOldPrice;

  @NonNull
  public final AjioTextView capsuleItemPrice;

  @NonNull
  public final AjioTextView capsuleItemProductName;

  /**
   * Nested binding over the freebie_lyt child, built by LayoutFreebieGetFreebiesPlpBinding.bind,
   * so that sub-layout's own children are reached through this field.
   */
  @NonNull
  public final LayoutFreebieGetFreebiesPlpBinding freebieLyt;

  @NonNull
  public final AjioTextView plpRowDiscountPercentTv;

  @NonNull
  public final RelativeLayout pricelayout;

  /**
   * Same object as the root view: bind casts the root itself rather than looking this up by id.
   */
  @NonNull
  public final ConstraintLayout rowShopTheLook;

  @NonNull
  public final AjioRoundedCornerImageView rowStlImvPromo;

  /**
   * Nested binding over the sale_container child, built the same way as freebieLyt.
   */
  @NonNull
  public final LayoutSalePriceLuxeBinding saleContainer;

  private LuxeNewRowShopTheLookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioImageView capsuleImage, @NonNull AjioTextView capsuleItemBrandName,
      @NonNull AjioTextView capsuleItemOldPrice, @NonNull AjioTextView capsuleItemPrice,
      @NonNull AjioTextView capsuleItemProductName,
      @NonNull LayoutFreebieGetFreebiesPlpBinding freebieLyt,
      @NonNull AjioTextView plpRowDiscountPercentTv, @NonNull RelativeLayout pricelayout,
      @NonNull ConstraintLayout rowShopTheLook,
      @NonNull AjioRoundedCornerImageView rowStlImvPromo,
      @NonNull LayoutSalePriceLuxeBinding saleContainer) {
    this.rootView = rootView;
    this.capsuleImage = capsuleImage;
    this.capsuleItemBrandName = capsuleItemBrandName;
    this.capsuleItemOldPrice = capsuleItemOldPrice;
    this.capsuleItemPrice = capsuleItemPrice;
    this.capsuleItemProductName = capsuleItemProductName;
    this.freebieLyt = freebieLyt;
    this.plpRowDiscountPercentTv = plpRowDiscountPercentTv;
    this.pricelayout = pricelayout;
    this.rowShopTheLook = rowShopTheLook;
    this.rowStlImvPromo = rowStlImvPromo;
    this.saleContainer = saleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxeNewRowShopTheLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxeNewRowShopTheLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params,
    // then adds the root by hand; parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.luxe_new_row_shop_the_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxeNewRowShopTheLookBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id then still holds the id last tried,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.capsule_image;
      AjioImageView capsuleImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.capsule_item_product_name;
      AjioTextView capsuleItemProductName = ViewBindings.findChildViewById(rootView, id);
      if (capsuleItemProductName == null) {
        break missingId;
      }

      id = R.id.freebie_lyt;
      View freebieLyt = ViewBindings.findChildViewById(rootView, id);
      if (freebieLyt == null) {
        break missingId;
      }
      // The include's root is bound on its own, and that bind throws in turn if its own required
      // children are missing.
      LayoutFreebieGetFreebiesPlpBinding binding_freebieLyt = LayoutFreebieGetFreebiesPlpBinding.bind(freebieLyt);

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

      // This cast, like the one in the constructor call below, throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout rowShopTheLook = (ConstraintLayout) rootView;

      id = R.id.row_stl_imv_promo;
      AjioRoundedCornerImageView rowStlImvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rowStlImvPromo == null) {
        break missingId;
      }

      id = R.id.sale_container;
      View saleContainer = ViewBindings.findChildViewById(rootView, id);
      if (saleContainer == null) {
        break missingId;
      }
      LayoutSalePriceLuxeBinding binding_saleContainer = LayoutSalePriceLuxeBinding.bind(saleContainer);

      return new LuxeNewRowShopTheLookBinding((ConstraintLayout) rootView, capsuleImage,
          capsuleItemBrandName, capsuleItemOldPrice, capsuleItemPrice, capsuleItemProductName,
          binding_freebieLyt, plpRowDiscountPercentTv, pricelayout, rowShopTheLook, rowStlImvPromo,
          binding_saleContainer);
    }
    // Example: if capsule_item_price is absent, the three earlier lookups pass, id equals
    // R.id.capsule_item_price, and the message ends with that resource's full name in
    // package:type/entry form; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
