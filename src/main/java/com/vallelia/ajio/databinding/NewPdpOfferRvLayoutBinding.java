/*
 * Binds the offer list layout by finding the close button, title text and RecyclerView by id under
 * a ConstraintLayout root, and keeps them in final fields. The root is returned by getRoot() and
 * is also exposed as parentLayout. Lookups run in a fixed order and stop at the first missing
 * view. That view's resource name goes into the thrown exception.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class NewPdpOfferRvLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioButton closeButton;

  @NonNull
  public final AjioTextView offerTitle;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView promoOfferRv;

  private NewPdpOfferRvLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioButton closeButton, @NonNull AjioTextView offerTitle,
      @NonNull ConstraintLayout parentLayout, @NonNull RecyclerView promoOfferRv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.offerTitle = offerTitle;
    this.parentLayout = parentLayout;
    this.promoOfferRv = promoOfferRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPdpOfferRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPdpOfferRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_pdp_offer_rv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPdpOfferRvLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below. A complete binding returns only from inside the block.
    missingId: {
      id = R.id.close_button;
      AjioButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.offer_title;
      AjioTextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      // The root itself serves as parentLayout, with no lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.promo_offer_rv;
      RecyclerView promoOfferRv = ViewBindings.findChildViewById(rootView, id);
      if (promoOfferRv == null) {
        break missingId;
      }

      return new NewPdpOfferRvLayoutBinding((ConstraintLayout) rootView, closeButton, offerTitle,
          parentLayout, promoOfferRv);
    }
    // For example, if offer_title is absent, id still holds R.id.offer_title, so the message names
    // that resource rather than a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
