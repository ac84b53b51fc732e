/*
 * Binds the children of one sale-price layout resource to typed fields, so callers can use them
 * without looking them up. Both inflate methods build the view tree and pass its root to bind.
 * bind looks up each required child by id and builds the binding only when every one is found.
 * Otherwise it throws, naming the first missing id, so a binding never holds a null view.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallelia.ajio.R;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class LayoutSalePriceLuxeV2Binding implements RootViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView saleDiscountTV;

  @NonNull
  public final AppCompatImageView saleIV;

  @NonNull
  public final TextView salePriceTV;

  @NonNull
  public final TextView salePriceTVEnd;

  @NonNull
  public final TextView salePriceTextTV;

  private LayoutSalePriceLuxeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView saleDiscountTV, @NonNull AppCompatImageView saleIV,
      @NonNull TextView salePriceTV, @NonNull TextView salePriceTVEnd,
      @NonNull TextView salePriceTextTV) {
    this.rootView = rootView;
    this.saleDiscountTV = saleDiscountTV;
    this.saleIV = saleIV;
    this.salePriceTV = salePriceTV;
    this.salePriceTVEnd = salePriceTVEnd;
    this.salePriceTextTV = salePriceTextTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalePriceLuxeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalePriceLuxeV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root, but the root is attached by hand
    // below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_sale_price_luxe_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalePriceLuxeV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.saleDiscountTV;
      TextView saleDiscountTV = (TextView) ViewFinder.find(id, rootView);
      if (saleDiscountTV == null) {
        break missingId;
      }

      id = R.id.saleIV;
      AppCompatImageView saleIV = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (saleIV == null) {
        break missingId;
      }

      id = R.id.salePriceTV;
      TextView salePriceTV = (TextView) ViewFinder.find(id, rootView);
      if (salePriceTV == null) {
        break missingId;
      }

      // The id resource is spelled salePriceTV_end while the field is salePriceTVEnd.
      id = R.id.salePriceTV_end;
      TextView salePriceTVEnd = (TextView) ViewFinder.find(id, rootView);
      if (salePriceTVEnd == null) {
        break missingId;
      }

      id = R.id.salePriceTextTV;
      TextView salePriceTextTV = (TextView) ViewFinder.find(id, rootView);
      if (salePriceTextTV == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // every child was found.
      return new LayoutSalePriceLuxeV2Binding((ConstraintLayout) rootView, saleDiscountTV, saleIV,
          salePriceTV, salePriceTVEnd, salePriceTextTV);
    }
    // For example, if saleDiscountTV is found but saleIV is not, id still holds R.id.saleIV, so
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
