/*
 * Gives typed, direct access to each child of the product-list row layout, so callers do not have
 * to look views up by ID. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each required child in a fixed order, wraps the nested size
 * section in its own PlpSizeBinding, and hands everything to the private constructor. If any
 * lookup fails, bind throws instead of returning a partial binding, so every public field of a
 * returned instance refers to a real view.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

/**
 * Holds only final references, each set once in the constructor, so a binding never changes after
 * bind returns it.
 */
public final class LayoutProductListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioCircularImageView addToBag;

  @NonNull
  public final ImageView deleteClosetItem;

  @NonNull
  public final AjioTextView dodEndsInTv;

  @NonNull
  public final LinearLayout dodLayout;

  @NonNull
  public final AjioAspectRatioImageView dodTimerIv;

  @NonNull
  public final AjioTextView dodTimerTv;

  @NonNull
  public final AjioTextView dodTv;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final AjioTextView itemBrand;

  @NonNull
  public final AjioTextView itemExclusive;

  @NonNull
  public final AjioTextView itemName;

  @NonNull
  public final AjioTextView itemOldPrice;

  @NonNull
  public final AjioTextView itemPrice;

  @NonNull
  public final LinearLayout layoutOfferPrice;

  @NonNull
  public final AjioTextView offerTv;

  @NonNull
  public final AjioTextView outOfStock;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView pllBgGrey;

  @NonNull
  public final ImageView pllIvSelected;

  @NonNull
  public final View pllVUnselected;

  @NonNull
  public final LinearLayout rowClosetProductLayoutPricedrop;

  @NonNull
  public final AjioTextView rowClosetProductTvPriceDrop;

  @NonNull
  public final AjioTextView rowTvOfferPrice;

  @NonNull
  public final AjioCircularImageView saveToListCircle;

  /**
   * Nested binding rather than a raw view; code reaches the size section's children through this
   * object's own fields.
   */
  @NonNull
  public final PlpSizeBinding sizeList;

  @NonNull
  public final TextView sizeOverflowCount;

  /**
   * Private, so instances come only from bind, which supplies an argument for every parameter only
   * after all its lookups have succeeded.
   */
  private LayoutProductListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioCircularImageView addToBag, @NonNull ImageView deleteClosetItem,
      @NonNull AjioTextView dodEndsInTv, @NonNull LinearLayout dodLayout,
      @NonNull AjioAspectRatioImageView dodTimerIv, @NonNull AjioTextView dodTimerTv,
      @NonNull AjioTextView dodTv, @NonNull ImageView imgProduct, @NonNull AjioTextView itemBrand,
      @NonNull AjioTextView itemExclusive, @NonNull AjioTextView itemName,
      @NonNull AjioTextView itemOldPrice, @NonNull AjioTextView itemPrice,
      @NonNull LinearLayout layoutOfferPrice, @NonNull AjioTextView offerTv,
      @NonNull AjioTextView outOfStock, @NonNull ConstraintLayout parentLayout,
      @NonNull ImageView pllBgGrey, @NonNull ImageView pllIvSelected, @NonNull View pllVUnselected,
      @NonNull LinearLayout rowClosetProductLayoutPricedrop,
      @NonNull AjioTextView rowClosetProductTvPriceDrop, @NonNull AjioTextView rowTvOfferPrice,
      @NonNull AjioCircularImageView saveToListCircle, @NonNull PlpSizeBinding sizeList,
      @NonNull TextView sizeOverflowCount) {
    this.rootView = rootView;
    this.addToBag = addToBag;
    this.deleteClosetItem = deleteClosetItem;
    this.dodEndsInTv = dodEndsInTv;
    this.dodLayout = dodLayout;
    this.dodTimerIv = dodTimerIv;
    this.dodTimerTv = dodTimerTv;
    this.dodTv = dodTv;
    this.imgProduct = imgProduct;
    this.itemBrand = itemBrand;
    this.itemExclusive = itemExclusive;
    this.itemName = itemName;
    this.itemOldPrice = itemOldPrice;
    this.itemPrice = itemPrice;
    this.layoutOfferPrice = layoutOfferPrice;
    this.offerTv = offerTv;
    this.outOfStock = outOfStock;
    this.parentLayout = parentLayout;
    this.pllBgGrey = pllBgGrey;
    this.pllIvSelected = pllIvSelected;
    this.pllVUnselected = pllVUnselected;
    this.rowClosetProductLayoutPricedrop = rowClosetProductLayoutPricedrop;
    this.rowClosetProductTvPriceDrop = rowClosetProductTvPriceDrop;
    this.rowTvOfferPrice = rowTvOfferPrice;
    this.saveToListCircle = saveToListCircle;
    this.sizeList = sizeList;
    this.sizeOverflowCount = sizeOverflowCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the XML root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root and not the parent, which keeps
    // the object handed to bind the ConstraintLayout; a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_product_list_new, parent, false);
    if (attachToParent) {
      // Attachment happens here instead of inside inflate, which means parent must be non-null
      // whenever attachToParent is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListNewBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it names exactly the view
    // that was missing.
    int id;
    // Any break leaves this labeled block, skips the return, and lands on the throw at the end;
    // only a run where every check passes returns normally.
    missingId: {
      id = R.id.add_to_bag;
      // Searches the descendants of rootView; the result type is inferred from this variable, so
      // the cast to the declared widget type happens at this assignment.
      AjioCircularImageView addToBag = ViewBindings.findChildViewById(rootView, id);
      if (addToBag == null) {
        break missingId;
      }

      id = R.id.delete_closet_item;
      ImageView deleteClosetItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteClosetItem == null) {
        break missingId;
      }

      id = R.id.dod_ends_in_tv;
      AjioTextView dodEndsInTv = ViewBindings.findChildViewById(rootView, id);
      if (dodEndsInTv == null) {
        break missingId;
      }

      id = R.id.dod_layout;
      LinearLayout dodLayout = ViewBindings.findChildViewById(rootView, id);
      if (dodLayout == null) {
        break missingId;
      }

      // The resource entry really is spelled with a capital I, and this reference must keep that
      // exact spelling to match the generated R field.
      id = R.id.dod_timer_Iv;
      AjioAspectRatioImageView dodTimerIv = ViewBindings.findChildViewById(rootView, id);
      if (dodTimerIv == null) {
        break missingId;
      }

      id = R.id.dod_timer_tv;
      AjioTextView dodTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (dodTimerTv == null) {
        break missingId;
      }

      id = R.id.dod_tv;
      AjioTextView dodTv = ViewBindings.findChildViewById(rootView, id);
      if (dodTv == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.item_brand;
      AjioTextView itemBrand = ViewBindings.findChildViewById(rootView, id);
      if (itemBrand == null) {
        break missingId;
      }

      id = R.id.item_exclusive;
      AjioTextView itemExclusive = ViewBindings.findChildViewById(rootView, id);
      if (itemExclusive == null) {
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
      AjioTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.layout_offer_price;
      LinearLayout layoutOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferPrice == null) {
        break missingId;
      }

      id = R.id.offer_tv;
      AjioTextView offerTv = ViewBindings.findChildViewById(rootView, id);
      if (offerTv == null) {
        break missingId;
      }

      id = R.id.out_of_stock;
      AjioTextView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      // The root doubles as parentLayout and is cast without a lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException and not with the missing-ID error below.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.pllBgGrey;
      ImageView pllBgGrey = ViewBindings.findChildViewById(rootView, id);
      if (pllBgGrey == null) {
        break missingId;
      }

      id = R.id.pllIvSelected;
      ImageView pllIvSelected = ViewBindings.findChildViewById(rootView, id);
      if (pllIvSelected == null) {
        break missingId;
      }

      id = R.id.pllVUnselected;
      View pllVUnselected = ViewBindings.findChildViewById(rootView, id);
      if (pllVUnselected == null) {
        break missingId;
      }

      id = R.id.row_closet_product_layout_pricedrop;
      LinearLayout rowClosetProductLayoutPricedrop = ViewBindings.findChildViewById(rootView, id);
      if (rowClosetProductLayoutPricedrop == null) {
        break missingId;
      }

      id = R.id.row_closet_product_tv_price_drop;
      AjioTextView rowClosetProductTvPriceDrop = ViewBindings.findChildViewById(rootView, id);
      if (rowClosetProductTvPriceDrop == null) {
        break missingId;
      }

      id = R.id.row_tv_offer_price;
      AjioTextView rowTvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowTvOfferPrice == null) {
        break missingId;
      }

      id = R.id.save_to_list_circle;
      AjioCircularImageView saveToListCircle = ViewBindings.findChildViewById(rootView, id);
      if (saveToListCircle == null) {
        break missingId;
      }

      id = R.id.size_list;
      // Found as a plain View because the size section is its own layout; the nested binding is
      // created only after this null check passes.
      View sizeList = ViewBindings.findChildViewById(rootView, id);
      if (sizeList == null) {
        break missingId;
      }
      // Any further child lookups inside the size section are done by PlpSizeBinding.bind, not by
      // this method.
      PlpSizeBinding binding_sizeList = PlpSizeBinding.bind(sizeList);

      id = R.id.size_overflow_count;
      TextView sizeOverflowCount = ViewBindings.findChildViewById(rootView, id);
      if (sizeOverflowCount == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. For example, if the dod_tv check had
      // failed, the code would have broken out before ever building this object.
      return new LayoutProductListNewBinding((ConstraintLayout) rootView, addToBag,
          deleteClosetItem, dodEndsInTv, dodLayout, dodTimerIv, dodTimerTv, dodTv, imgProduct,
          itemBrand, itemExclusive, itemName, itemOldPrice, itemPrice, layoutOfferPrice, offerTv,
          outOfStock, parentLayout, pllBgGrey, pllIvSelected, pllVUnselected,
          rowClosetProductLayoutPricedrop, rowClosetProductTvPriceDrop, rowTvOfferPrice,
          saveToListCircle, binding_sizeList, sizeOverflowCount);
    }
    // Turns the numeric ID left in id into its resource name in the package:type/entry form. If
    // the dod_tv lookup failed, id still equals R.id.dod_tv, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception that names the missing view, and no binding with empty
    // fields ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
