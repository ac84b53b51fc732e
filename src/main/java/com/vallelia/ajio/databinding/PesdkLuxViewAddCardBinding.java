/*
 * Binds the pesdk_lux_view_add_card layout, a RelativeLayout root with two required AjioTextView
 * children, credit_card_tv_addCard and credit_card_tv_viewMore. Both inflate overloads end in
 * bind, which looks up the children by ID in that order and either returns a binding holding them
 * or throws an exception naming the first absent one.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class PesdkLuxViewAddCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AjioTextView creditCardTvAddCard;

  @NonNull
  public final AjioTextView creditCardTvViewMore;

  /**
   * Private; bind supplies both children after checking that each is non-null.
   */
  private PesdkLuxViewAddCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AjioTextView creditCardTvAddCard, @NonNull AjioTextView creditCardTvViewMore) {
    this.rootView = rootView;
    this.creditCardTvAddCard = creditCardTvAddCard;
    this.creditCardTvViewMore = creditCardTvViewMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkLuxViewAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent set to false, so the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkLuxViewAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pesdk_lux_view_add_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkLuxViewAddCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.credit_card_tv_addCard;
      AjioTextView creditCardTvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTvAddCard == null) {
        break missingId;
      }

      id = R.id.credit_card_tv_viewMore;
      AjioTextView creditCardTvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTvViewMore == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new PesdkLuxViewAddCardBinding((RelativeLayout) rootView, creditCardTvAddCard,
          creditCardTvViewMore);
    }
    // If only credit_card_tv_viewMore is missing, id holds its ID here and the message ends with
    // package:id/credit_card_tv_viewMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
