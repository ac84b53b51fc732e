/*
 * Turns the flash_sale_order_confirm_product layout into an object with typed fields: one
 * ImageView and six AjioTextView children under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order. It then either returns a binding
 * with every field set or throws, naming the first id it could not find. All fields are final and
 * set once in the private constructor, so a caller never sees a partly filled binding.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class FlashSaleOrderConfirmProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImv;

  @NonNull
  public final AjioTextView productName;

  @NonNull
  public final AjioTextView productOfferPrice;

  @NonNull
  public final AjioTextView productOfferPriceValue;

  @NonNull
  public final AjioTextView productPrice;

  @NonNull
  public final AjioTextView sizeTextTv;

  @NonNull
  public final AjioTextView sizeValueTv;

  /**
   * The constructor is private, so bind is the only way to build an instance, and only after every
   * lookup has returned non-null.
   */
  private FlashSaleOrderConfirmProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImv, @NonNull AjioTextView productName,
      @NonNull AjioTextView productOfferPrice, @NonNull AjioTextView productOfferPriceValue,
      @NonNull AjioTextView productPrice, @NonNull AjioTextView sizeTextTv,
      @NonNull AjioTextView sizeValueTv) {
    this.rootView = rootView;
    this.productImv = productImv;
    this.productName = productName;
    this.productOfferPrice = productOfferPrice;
    this.productOfferPriceValue = productOfferPriceValue;
    this.productPrice = productPrice;
    this.sizeTextTv = sizeTextTv;
    this.sizeValueTv = sizeValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashSaleOrderConfirmProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached. The caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashSaleOrderConfirmProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit its type.
    // Attaching is always left to the explicit addView below, so attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.flash_sale_order_confirm_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashSaleOrderConfirmProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.product_imv;
      // findChildViewById searches below rootView. If the root is not a ViewGroup it returns null,
      // which sends control to the throw with this first id.
      ImageView productImv = ViewBindings.findChildViewById(rootView, id);
      if (productImv == null) {
        break missingId;
      }

      id = R.id.product_name;
      AjioTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_offer_price;
      AjioTextView productOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (productOfferPrice == null) {
        break missingId;
      }

      id = R.id.product_offer_price_value;
      AjioTextView productOfferPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (productOfferPriceValue == null) {
        break missingId;
      }

      id = R.id.product_price;
      AjioTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.size_text_tv;
      AjioTextView sizeTextTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextTv == null) {
        break missingId;
      }

      id = R.id.size_value_tv;
      AjioTextView sizeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeValueTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FlashSaleOrderConfirmProductBinding((ConstraintLayout) rootView, productImv,
          productName, productOfferPrice, productOfferPriceValue, productPrice, sizeTextTv,
          sizeValueTv);
    }
    // This line is reached only through a break, so id holds the lookup that failed. For example,
    // if product_name and size_value_tv are both absent, the message names product_name, because
    // the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
