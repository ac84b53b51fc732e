/*
 * Wraps the cart gift-with-products row layout in typed references to its card root, header,
 * image, list and three text views. The inflate methods build the view tree and pass it to bind.
 * bind looks up each required child in a fixed order and throws if any is absent, so a returned
 * binding has every field set. Fields are assigned once in the private constructor and never
 * change.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class CartGiftWithProductsRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cartProductParent;

  @NonNull
  public final ConstraintLayout idCartGwpHeader;

  @NonNull
  public final ImageView idCartGwpImg;

  @NonNull
  public final RecyclerView idCartGwpList;

  @NonNull
  public final AjioTextView idCartGwpShowMoreLess;

  @NonNull
  public final AjioTextView idCartGwpSubTitle;

  @NonNull
  public final AjioTextView idCartGwpTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; rootView and cartProductParent receive
   * the same CardView object.
   */
  private CartGiftWithProductsRowBinding(@NonNull CardView rootView,
      @NonNull CardView cartProductParent, @NonNull ConstraintLayout idCartGwpHeader,
      @NonNull ImageView idCartGwpImg, @NonNull RecyclerView idCartGwpList,
      @NonNull AjioTextView idCartGwpShowMoreLess, @NonNull AjioTextView idCartGwpSubTitle,
      @NonNull AjioTextView idCartGwpTitle) {
    this.rootView = rootView;
    this.cartProductParent = cartProductParent;
    this.idCartGwpHeader = idCartGwpHeader;
    this.idCartGwpImg = idCartGwpImg;
    this.idCartGwpList = idCartGwpList;
    this.idCartGwpShowMoreLess = idCartGwpShowMoreLess;
    this.idCartGwpSubTitle = idCartGwpSubTitle;
    this.idCartGwpTitle = idCartGwpTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartGiftWithProductsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartGiftWithProductsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView does it afterwards instead. parent must
    // be non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cart_gift_with_products_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartGiftWithProductsRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // The root itself is the card, so no child lookup is needed here. This cast throws
      // ClassCastException before any child lookup if the layout root is not a CardView.
      CardView cartProductParent = (CardView) rootView;

      // Lookups run in this order, so if both the header and the title are missing, the header's
      // ID is the one reported.
      id = R.id.id_cart_gwp_header;
      ConstraintLayout idCartGwpHeader = ViewBindings.findChildViewById(rootView, id);
      if (idCartGwpHeader == null) {
        break missingId;
      }

      id = R.id.id_cart_gwp_img;
      ImageView idCartGwpImg = ViewBindings.findChildViewById(rootView, id);
      if (idCartGwpImg == null) {
        break missingId;
      }

      id = R.id.id_cart_gwp_list;
      RecyclerView idCartGwpList = ViewBindings.findChildViewById(rootView, id);
      if (idCartGwpList == null) {
        break missingId;
      }

      id = R.id.id_cart_gwp_show_more_less;
      AjioTextView idCartGwpShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (idCartGwpShowMoreLess == null) {
        break missingId;
      }

      id = R.id.id_cart_gwp_sub_title;
      AjioTextView idCartGwpSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCartGwpSubTitle == null) {
        break missingId;
      }

      id = R.id.id_cart_gwp_title;
      AjioTextView idCartGwpTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCartGwpTitle == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned non-null views.
      return new CartGiftWithProductsRowBinding((CardView) rootView, cartProductParent,
          idCartGwpHeader, idCartGwpImg, idCartGwpList, idCartGwpShowMoreLess, idCartGwpSubTitle,
          idCartGwpTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the error message
    // names the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
