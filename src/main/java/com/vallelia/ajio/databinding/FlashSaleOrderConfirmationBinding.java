/*
 * Turns the flash_sale_order_confirmation layout into typed fields. Under its ConstraintLayout
 * root it holds a banner image, a success image, two text views, a button, and an included product
 * block. That block is wrapped in its own FlashSaleOrderConfirmProductBinding. inflate builds the
 * view tree and passes it to bind, which resolves each child by id in order. For the product
 * block, bind calls that class's bind on the found child. A failure at either level throws a
 * NullPointerException naming the resource id of the missing view.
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
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class FlashSaleOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final AjioTextView congratulation;

  @NonNull
  public final AjioButton continueShoppingButton;

  /**
   * Holds the nested binding rather than a raw View. The included view itself is reached through
   * flashSaleProduct.getRoot().
   */
  @NonNull
  public final FlashSaleOrderConfirmProductBinding flashSaleProduct;

  @NonNull
  public final AjioTextView orderPlacedTv;

  @NonNull
  public final ImageView orderSuccessImv;

  private FlashSaleOrderConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull AjioTextView congratulation,
      @NonNull AjioButton continueShoppingButton,
      @NonNull FlashSaleOrderConfirmProductBinding flashSaleProduct,
      @NonNull AjioTextView orderPlacedTv, @NonNull ImageView orderSuccessImv) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.congratulation = congratulation;
    this.continueShoppingButton = continueShoppingButton;
    this.flashSaleProduct = flashSaleProduct;
    this.orderPlacedTv = orderPlacedTv;
    this.orderSuccessImv = orderSuccessImv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashSaleOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashSaleOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. attachToParent true
    // needs a non-null parent, or addView below throws.
    View root = inflater.inflate(R.layout.flash_sale_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashSaleOrderConfirmationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.congratulation;
      AjioTextView congratulation = ViewBindings.findChildViewById(rootView, id);
      if (congratulation == null) {
        break missingId;
      }

      id = R.id.continue_shopping_button;
      AjioButton continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.flash_sale_product;
      // This is a plain View because only its presence is checked here. The nested binding does
      // the typed lookups inside it.
      View flashSaleProduct = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleProduct == null) {
        break missingId;
      }
      // If the included block lacks one of its own children, the nested bind throws with that
      // inner id, and the outer lookups after this point are never reached. The included root must
      // also be a ConstraintLayout, or the cast in the nested bind fails.
      FlashSaleOrderConfirmProductBinding binding_flashSaleProduct = FlashSaleOrderConfirmProductBinding.bind(flashSaleProduct);

      id = R.id.order_placed_tv;
      AjioTextView orderPlacedTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacedTv == null) {
        break missingId;
      }

      id = R.id.order_success_imv;
      ImageView orderSuccessImv = ViewBindings.findChildViewById(rootView, id);
      if (orderSuccessImv == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root, so changing the layout's outer tag breaks
      // bind with ClassCastException.
      return new FlashSaleOrderConfirmationBinding((ConstraintLayout) rootView, bannerImage,
          congratulation, continueShoppingButton, binding_flashSaleProduct, orderPlacedTv,
          orderSuccessImv);
    }
    // id is the first failed outer lookup. For example, if order_placed_tv and order_success_imv
    // are both missing, only order_placed_tv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
