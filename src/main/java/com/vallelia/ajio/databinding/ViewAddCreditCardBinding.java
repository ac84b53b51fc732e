/*
 * Inflates view_add_credit_card, or wraps an existing root, into a binding exposing the root
 * RelativeLayout and two AjioTextView fields. Both inflate methods finish in bind, which resolves
 * the two text views by id and passes them with the cast root to the private constructor, or
 * throws a NullPointerException if either is absent.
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

public final class ViewAddCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AjioTextView creditCardTvAddCard;

  @NonNull
  public final AjioTextView creditCardTvViewMore;

  /**
   * Private, so bind is the only way to build an instance and every instance has passed its null
   * checks.
   */
  private ViewAddCreditCardBinding(@NonNull RelativeLayout rootView,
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
  public static ViewAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes have no parent to generate layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddCreditCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Checked before the view-more text, so with both missing only credit_card_tv_addCard is
      // reported.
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

      // Unchecked cast: a root of another type throws ClassCastException after both lookups
      // succeed.
      return new ViewAddCreditCardBinding((RelativeLayout) rootView, creditCardTvAddCard,
          creditCardTvViewMore);
    }
    // The message names the first absent id, e.g. "Missing required view with ID:
    // com.vallelia.ajio:id/credit_card_tv_viewMore".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
