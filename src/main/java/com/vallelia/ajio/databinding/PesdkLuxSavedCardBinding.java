/*
 * Binds the pesdk_lux_saved_card layout: a CardView root plus four required children, one
 * ImageView and three AjioTextViews. Inflation always goes through bind, which looks up card_img,
 * card_num_1, card_num_2 and remove_card in that order and reports the first one that is absent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class PesdkLuxSavedCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardImg;

  @NonNull
  public final AjioTextView cardNum1;

  @NonNull
  public final AjioTextView cardNum2;

  @NonNull
  public final AjioTextView removeCard;

  /**
   * Only bind calls this, after every argument has been checked non-null.
   */
  private PesdkLuxSavedCardBinding(@NonNull CardView rootView, @NonNull ImageView cardImg,
      @NonNull AjioTextView cardNum1, @NonNull AjioTextView cardNum2,
      @NonNull AjioTextView removeCard) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.cardNum1 = cardNum1;
    this.cardNum2 = cardNum2;
    this.removeCard = removeCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkLuxSavedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkLuxSavedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the card itself; parent, if given, only
    // supplies layout params until the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pesdk_lux_saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkLuxSavedCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.card_img;
      ImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      // If card_img was found but this lookup fails, the exception names card_num_1, because id is
      // updated before each search.
      id = R.id.card_num_1;
      AjioTextView cardNum1 = ViewBindings.findChildViewById(rootView, id);
      if (cardNum1 == null) {
        break missingId;
      }

      id = R.id.card_num_2;
      AjioTextView cardNum2 = ViewBindings.findChildViewById(rootView, id);
      if (cardNum2 == null) {
        break missingId;
      }

      id = R.id.remove_card;
      AjioTextView removeCard = ViewBindings.findChildViewById(rootView, id);
      if (removeCard == null) {
        break missingId;
      }

      // The root must be a CardView; any other type fails this cast even after all four children
      // were found.
      return new PesdkLuxSavedCardBinding((CardView) rootView, cardImg, cardNum1, cardNum2,
          removeCard);
    }
    // id holds the ID of the failed lookup, which getResourceName renders in a form such as
    // package:id/remove_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
