/*
 * Binds the views of the checkout super cash layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree from the layout resource and pass
 * it to bind. bind looks up each required child by id and creates the binding only when all of
 * them are found. getRoot returns the top view.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class CheckoutSuperCashViewBinding implements RootViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView knowMore;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView superCashImage;

  @NonNull
  public final AjioTextView superCashSubTitle;

  @NonNull
  public final AjioTextView superCashTitle;

  private CheckoutSuperCashViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView knowMore, @NonNull ConstraintLayout parentLayout,
      @NonNull ImageView superCashImage, @NonNull AjioTextView superCashSubTitle,
      @NonNull AjioTextView superCashTitle) {
    this.rootView = rootView;
    this.knowMore = knowMore;
    this.parentLayout = parentLayout;
    this.superCashImage = superCashImage;
    this.superCashSubTitle = superCashSubTitle;
    this.superCashTitle = superCashTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSuperCashViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSuperCashViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the root by hand when asked;
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.checkout_super_cash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSuperCashViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the error names the first absent view in lookup order.
    missingId: {
      id = R.id.know_more;
      TextView knowMore = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (knowMore == null) {
        break missingId;
      }

      // The root itself serves as parentLayout with no lookup; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.super_cash_image;
      ImageView superCashImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (superCashImage == null) {
        break missingId;
      }

      id = R.id.super_cash_sub_title;
      AjioTextView superCashSubTitle = (AjioTextView) ViewFinder.findChildViewById(id, rootView);
      if (superCashSubTitle == null) {
        break missingId;
      }

      id = R.id.super_cash_title;
      AjioTextView superCashTitle = (AjioTextView) ViewFinder.findChildViewById(id, rootView);
      if (superCashTitle == null) {
        break missingId;
      }

      return new CheckoutSuperCashViewBinding((ConstraintLayout) rootView, knowMore, parentLayout,
          superCashImage, superCashSubTitle, superCashTitle);
    }
    // Turns the numeric id into its full resource name for the message, for example a name ending
    // in id/super_cash_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
