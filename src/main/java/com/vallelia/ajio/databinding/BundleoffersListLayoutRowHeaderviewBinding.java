/*
 * Binds the header row of a bundle offers list to final typed fields. The row is a RelativeLayout
 * holding a selector checkbox, product image, brand, name, price and discount texts, size
 * selection views and an in-bag indicator. Both inflate overloads route through bind, which
 * resolves twenty children one by one by id, then hands them and the root to the private
 * constructor. The first absent child stops the lookups and produces a NullPointerException naming
 * it, so a returned holder has every field non-null.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class BundleoffersListLayoutRowHeaderviewBinding implements ViewBinding {
  /**
   * Same object as parentLayout, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AjioCheckBox cbBundleitemselector;

  @NonNull
  public final LinearLayout cbBundleitemselectorlayout;

  @NonNull
  public final LinearLayout exclusiveContent;

  @NonNull
  public final AjioAspectRatioImageView imgProduct;

  @NonNull
  public final AjioTextView itemBrand;

  @NonNull
  public final AjioTextView itemDiscountpercent;

  @NonNull
  public final AjioTextView itemExclusive;

  /**
   * Held as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View itemExclusiveAnchor;

  @NonNull
  public final AjioTextView itemName;

  @NonNull
  public final AjioTextView itemOldPrice;

  /**
   * Unlike the row's other text fields, this is a platform TextView rather than an AjioTextView.
   */
  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RelativeLayout originalpricelayout;

  /**
   * Not found by id: bind sets it to the root itself, so it aliases rootView and what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout primaryproductlayout;

  @NonNull
  public final RelativeLayout selectedsizelayout;

  @NonNull
  public final RelativeLayout selectedsizemainlayout;

  @NonNull
  public final AjioTextView tvBundleitemselectsizelabel;

  @NonNull
  public final AjioTextView tvBundleitemsize;

  @NonNull
  public final AjioTextView tvBundleitemsizeedit;

  @NonNull
  public final AjioTextView tvItemaddedinbagIndicator;

  /**
   * Private so that instances come only from bind, which passes an argument only after its lookup
   * succeeded.
   */
  private BundleoffersListLayoutRowHeaderviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AjioCheckBox cbBundleitemselector,
      @NonNull LinearLayout cbBundleitemselectorlayout, @NonNull LinearLayout exclusiveContent,
      @NonNull AjioAspectRatioImageView imgProduct, @NonNull AjioTextView itemBrand,
      @NonNull AjioTextView itemDiscountpercent, @NonNull AjioTextView itemExclusive,
      @NonNull View itemExclusiveAnchor, @NonNull AjioTextView itemName,
      @NonNull AjioTextView itemOldPrice, @NonNull TextView itemPrice, @NonNull ImageView ivAdd,
      @NonNull RelativeLayout originalpricelayout, @NonNull RelativeLayout parentLayout,
      @NonNull RelativeLayout primaryproductlayout, @NonNull RelativeLayout selectedsizelayout,
      @NonNull RelativeLayout selectedsizemainlayout,
      @NonNull AjioTextView tvBundleitemselectsizelabel, @NonNull AjioTextView tvBundleitemsize,
      @NonNull AjioTextView tvBundleitemsizeedit,
      @NonNull AjioTextView tvItemaddedinbagIndicator) {
    this.rootView = rootView;
    this.cbBundleitemselector = cbBundleitemselector;
    this.cbBundleitemselectorlayout = cbBundleitemselectorlayout;
    this.exclusiveContent = exclusiveContent;
    this.imgProduct = imgProduct;
    this.itemBrand = itemBrand;
    this.itemDiscountpercent = itemDiscountpercent;
    this.itemExclusive = itemExclusive;
    this.itemExclusiveAnchor = itemExclusiveAnchor;
    this.itemName = itemName;
    this.itemOldPrice = itemOldPrice;
    this.itemPrice = itemPrice;
    this.ivAdd = ivAdd;
    this.originalpricelayout = originalpricelayout;
    this.parentLayout = parentLayout;
    this.primaryproductlayout = primaryproductlayout;
    this.selectedsizelayout = selectedsizelayout;
    this.selectedsizemainlayout = selectedsizemainlayout;
    this.tvBundleitemselectsizelabel = tvBundleitemselectsizelabel;
    this.tvBundleitemsize = tvBundleitemsize;
    this.tvBundleitemsizeedit = tvBundleitemsizeedit;
    this.tvItemaddedinbagIndicator = tvItemaddedinbagIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleoffersListLayoutRowHeaderviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout params are dropped, so the row sizes itself only once
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleoffersListLayoutRowHeaderviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so attaching happens only through the explicit addView below,
    // while a given parent still lets the root's layout params be built for that container;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bundleoffers_list_layout_row_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleoffersListLayoutRowHeaderviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    // The labeled block is the single failure exit: each lookup writes id first, so a break leaves
    // id holding the child that was not found, and any code after the block runs only on failure.
    missingId: {
      id = R.id.cb_bundleitemselector;
      AjioCheckBox cbBundleitemselector = ViewBindings.findChildViewById(rootView, id);
      if (cbBundleitemselector == null) {
        break missingId;
      }

      id = R.id.cb_bundleitemselectorlayout;
      LinearLayout cbBundleitemselectorlayout = ViewBindings.findChildViewById(rootView, id);
      if (cbBundleitemselectorlayout == null) {
        break missingId;
      }

      id = R.id.exclusive_content;
      LinearLayout exclusiveContent = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveContent == null) {
        break missingId;
      }

      id = R.id.img_product;
      AjioAspectRatioImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.item_brand;
      AjioTextView itemBrand = ViewBindings.findChildViewById(rootView, id);
      if (itemBrand == null) {
        break missingId;
      }

      id = R.id.item_discountpercent;
      AjioTextView itemDiscountpercent = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountpercent == null) {
        break missingId;
      }

      id = R.id.item_exclusive;
      AjioTextView itemExclusive = ViewBindings.findChildViewById(rootView, id);
      if (itemExclusive == null) {
        break missingId;
      }

      id = R.id.item_exclusive_anchor;
      View itemExclusiveAnchor = ViewBindings.findChildViewById(rootView, id);
      if (itemExclusiveAnchor == null) {
        break missingId;
      }

      id = R.id.item_name;
      AjioTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_old_price;
      AjioTextView itemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOldPrice == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.originalpricelayout;
      RelativeLayout originalpricelayout = ViewBindings.findChildViewById(rootView, id);
      if (originalpricelayout == null) {
        break missingId;
      }

      // No lookup here, since the root is this layout; the cast throws ClassCastException if the
      // root is not a RelativeLayout, which the break path does not catch.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.primaryproductlayout;
      RelativeLayout primaryproductlayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryproductlayout == null) {
        break missingId;
      }

      id = R.id.selectedsizelayout;
      RelativeLayout selectedsizelayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedsizelayout == null) {
        break missingId;
      }

      id = R.id.selectedsizemainlayout;
      RelativeLayout selectedsizemainlayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedsizemainlayout == null) {
        break missingId;
      }

      id = R.id.tv_bundleitemselectsizelabel;
      AjioTextView tvBundleitemselectsizelabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleitemselectsizelabel == null) {
        break missingId;
      }

      id = R.id.tv_bundleitemsize;
      AjioTextView tvBundleitemsize = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleitemsize == null) {
        break missingId;
      }

      id = R.id.tv_bundleitemsizeedit;
      AjioTextView tvBundleitemsizeedit = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleitemsizeedit == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if only tv_itemaddedinbag_indicator were absent, all
      // nineteen earlier checks pass and the exception names that id alone; if several are absent,
      // only the first in this order is reported.
      id = R.id.tv_itemaddedinbag_indicator;
      AjioTextView tvItemaddedinbagIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvItemaddedinbagIndicator == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many arguments share a type,
      // so swapping two RelativeLayout or AjioTextView arguments would still compile but bind
      // fields to the wrong views.
      return new BundleoffersListLayoutRowHeaderviewBinding((RelativeLayout) rootView,
          cbBundleitemselector, cbBundleitemselectorlayout, exclusiveContent, imgProduct, itemBrand,
          itemDiscountpercent, itemExclusive, itemExclusiveAnchor, itemName, itemOldPrice,
          itemPrice, ivAdd, originalpricelayout, parentLayout, primaryproductlayout,
          selectedsizelayout, selectedsizemainlayout, tvBundleitemselectsizelabel, tvBundleitemsize,
          tvBundleitemsizeedit, tvItemaddedinbagIndicator);
    }
    // getResourceName turns the integer id into its full resource name for the message; it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
