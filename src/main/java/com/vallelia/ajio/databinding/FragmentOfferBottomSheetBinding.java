/*
 * Binds the fragment_offer_bottom_sheet layout: a root LinearLayout holding a close image and
 * three AjioTextViews for discount, footer and order value. The inflate overloads delegate to
 * bind, which resolves the four ids in order and returns a binding only when all are present,
 * otherwise throwing with the first missing id's resource name.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class FragmentOfferBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final AjioTextView tvDiscount;

  @NonNull
  public final AjioTextView tvFooter;

  @NonNull
  public final AjioTextView tvOrderValue;

  private FragmentOfferBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvClose, @NonNull AjioTextView tvDiscount, @NonNull AjioTextView tvFooter,
      @NonNull AjioTextView tvOrderValue) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.tvDiscount = tvDiscount;
    this.tvFooter = tvFooter;
    this.tvOrderValue = tvOrderValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree stays detached and its root gets no layout params from a parent;
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offer_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, for the error below.
    int id;
    missingId: {
      id = R.id.imv_close;
      // The lookup searches inside rootView, so each id must sit on a descendant of the root.
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AjioTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      AjioTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_order_value;
      AjioTextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentOfferBottomSheetBinding((LinearLayout) rootView, imvClose, tvDiscount,
          tvFooter, tvOrderValue);
    }
    // If tv_discount and tv_footer are both absent, id still holds R.id.tv_discount, so that name
    // is the only one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
