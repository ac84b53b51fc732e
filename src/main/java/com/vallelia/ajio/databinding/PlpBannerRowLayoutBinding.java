/*
 * Binds the banner row layout, whose root is a ConstraintLayout holding one AjioImageView. inflate
 * builds the tree and hands it to bind. bind returns a holder only after finding the image by id,
 * and otherwise throws NullPointerException with the id's resource name.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioImageView;

public final class PlpBannerRowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioImageView plpExtendedBannerImage;

  private PlpBannerRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioImageView plpExtendedBannerImage) {
    this.rootView = rootView;
    this.plpExtendedBannerImage = plpExtendedBannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlpBannerRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlpBannerRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView below throw NullPointerException, so
    // callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.plp_banner_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlpBannerRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plpExtendedBannerImage;
      AjioImageView plpExtendedBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (plpExtendedBannerImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the type getRoot declares; a layout with a
      // different root type would throw ClassCastException here.
      return new PlpBannerRowLayoutBinding((ConstraintLayout) rootView, plpExtendedBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
