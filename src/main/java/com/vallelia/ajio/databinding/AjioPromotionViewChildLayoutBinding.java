/*
 * Binds a LinearLayout-rooted layout holding a text view and an image view. inflate builds the
 * root and delegates to bind. bind looks up description first and then promotion_image. It either
 * returns a binding with both references or throws with the resource name of the first one
 * missing.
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

public final class AjioPromotionViewChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView description;

  @NonNull
  public final ImageView promotionImage;

  private AjioPromotionViewChildLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView description, @NonNull ImageView promotionImage) {
    this.rootView = rootView;
    this.description = description;
    this.promotionImage = promotionImage;
  }

  /**
   * Returns the same LinearLayout that bind received, a narrower type than the View declared by
   * the interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjioPromotionViewChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjioPromotionViewChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. It is attached in the next step only
    // if attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.ajio_promotion_view_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjioPromotionViewChildLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // If description is absent, the break happens while id still holds it, so promotion_image is
      // never looked up and the message names description.
      id = R.id.description;
      AjioTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.promotion_image;
      ImageView promotionImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionImage == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type, even
      // after both children were found.
      return new AjioPromotionViewChildLayoutBinding((LinearLayout) rootView, description,
          promotionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
