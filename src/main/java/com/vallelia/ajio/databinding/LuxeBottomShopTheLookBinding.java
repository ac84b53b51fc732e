/*
 * Holds typed references to the child views of one inflated layout rooted at a ConstraintLayout,
 * so callers don't have to look views up again. The inflate overloads build
 * R.layout.luxe_bottom_shop_the_look and pass the result to bind. bind looks up each required
 * child by id, fails at the first id it cannot find, and otherwise hands every reference to the
 * private constructor. getRoot returns the same ConstraintLayout that bind received.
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
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class LuxeBottomShopTheLookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioAspectRatioImageView capsuleImage;

  @NonNull
  public final AjioTextView capsuleItemBrandName;

  @NonNull
  public final AjioTextView capsuleItemOldPrice;

  @NonNull
  public final AjioTextView capsuleItemPrice;

  @NonNull
  public final AjioTextView plpRowDiscountPercentTv;

  @NonNull
  public final RelativeLayout pricelayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout rowShopTheLook;

  @NonNull
  public final AjioRoundedCornerImageView rowStlImvPromo;

  private LuxeBottomShopTheLookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioAspectRatioImageView capsuleImage, @NonNull AjioTextView capsuleItemBrandName,
      @NonNull AjioTextView capsuleItemOldPrice, @NonNull AjioTextView capsuleItemPrice,
      @NonNull AjioTextView plpRowDiscountPercentTv, @NonNull RelativeLayout pricelayout,
      @NonNull ConstraintLayout rowShopTheLook, @NonNull AjioRoundedCornerImageView rowStlImvPromo) {
    this.rootView = rootView;
    this.capsuleImage = capsuleImage;
    this.capsuleItemBrandName = capsuleItemBrandName;
    this.capsuleItemOldPrice = capsuleItemOldPrice;
    this.capsuleItemPrice = capsuleItemPrice;
    this.plpRowDiscountPercentTv = plpRowDiscountPercentTv;
    this.pricelayout = pricelayout;
    this.rowShopTheLook = rowShopTheLook;
    this.rowStlImvPromo = rowStlImvPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until one adds it.
   */
  @NonNull
  public static LuxeBottomShopTheLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxeBottomShopTheLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params that suit that
    // parent. Attaching separately below keeps the binding on the inflated root rather than the
    // parent. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.luxe_bottom_shop_the_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxeBottomShopTheLookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the first missing
    // view. For example, if capsule_image and capsule_item_brand_name are found but
    // capsule_item_old_price is not, the block exits with id equal to R.id.capsule_item_old_price,
    // and the later views are never searched.
    missingId: {
      id = R.id.capsule_image;
      AjioAspectRatioImageView capsuleImage = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before the
      // row_stl_imv_promo lookup runs.
      ConstraintLayout rowShopTheLook = (ConstraintLayout) rootView;

      id = R.id.row_stl_imv_promo;
      AjioRoundedCornerImageView rowStlImvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rowStlImvPromo == null) {
        break missingId;
      }

      return new LuxeBottomShopTheLookBinding((ConstraintLayout) rootView, capsuleImage,
          capsuleItemBrandName, capsuleItemOldPrice, capsuleItemPrice, plpRowDiscountPercentTv,
          pricelayout, rowShopTheLook, rowStlImvPromo);
    }
    // Reached only through a break; it turns the numeric id into its full resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
