/*
 * Binds the inflated sale-price wishlist widget layout to typed view references. The inflate
 * methods build the view tree from the layout resource and pass its root to bind. bind looks up
 * the three required children by id and wraps them together with the root. The constructor is
 * private, so instances come only from these static methods, and callers then read the public
 * fields and getRoot.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class LayoutSalePriceWishlistWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView saleIV;

  @NonNull
  public final TextView salePriceTV;

  @NonNull
  public final TextView salePriceTextTV;

  private LayoutSalePriceWishlistWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView saleIV, @NonNull TextView salePriceTV,
      @NonNull TextView salePriceTextTV) {
    this.rootView = rootView;
    this.saleIV = saleIV;
    this.salePriceTV = salePriceTV;
    this.salePriceTextTV = salePriceTextTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalePriceWishlistWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalePriceWishlistWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs. Attaching happens afterwards, and passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_sale_price_wishlist_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalePriceWishlistWidgetBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the missing view.
    int id;
    missingId: {
      id = R.id.saleIV;
      AppCompatImageView saleIV = ViewBindings.findChildViewById(rootView, id);
      if (saleIV == null) {
        break missingId;
      }

      id = R.id.salePriceTV;
      TextView salePriceTV = ViewBindings.findChildViewById(rootView, id);
      if (salePriceTV == null) {
        break missingId;
      }

      id = R.id.salePriceTextTV;
      TextView salePriceTextTV = ViewBindings.findChildViewById(rootView, id);
      if (salePriceTextTV == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view, so every field is non-null.
      return new LayoutSalePriceWishlistWidgetBinding((ConstraintLayout) rootView, saleIV,
          salePriceTV, salePriceTextTV);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // if saleIV is found but salePriceTV is not, the message names salePriceTV's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
