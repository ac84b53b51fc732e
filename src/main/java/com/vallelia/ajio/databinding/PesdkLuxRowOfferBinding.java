/*
 * Holds typed references to the views of the pesdk_lux_row_offer layout, so callers reach its bank
 * logo image and three text views without repeated id lookups. Both inflate overloads end in bind.
 * bind resolves each child once, then either returns a binding with every field set or throws.
 * Fields are final and set only by the private constructor, and the root ConstraintLayout also
 * serves as offersParentContainer.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class PesdkLuxRowOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout offersParentContainer;

  @NonNull
  public final ImageView rowOfferImvBankLogo;

  @NonNull
  public final AjioTextView rowOfferLblTitle;

  @NonNull
  public final AjioTextView rowOfferTvMoreOffer;

  @NonNull
  public final AjioTextView rowOfferTvOfferDetail;

  private PesdkLuxRowOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout offersParentContainer, @NonNull ImageView rowOfferImvBankLogo,
      @NonNull AjioTextView rowOfferLblTitle, @NonNull AjioTextView rowOfferTvMoreOffer,
      @NonNull AjioTextView rowOfferTvOfferDetail) {
    this.rootView = rootView;
    this.offersParentContainer = offersParentContainer;
    this.rowOfferImvBankLogo = rowOfferImvBankLogo;
    this.rowOfferLblTitle = rowOfferLblTitle;
    this.rowOfferTvMoreOffer = rowOfferTvMoreOffer;
    this.rowOfferTvOfferDetail = rowOfferTvOfferDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkLuxRowOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater has no parent from which to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkLuxRowOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; attaching
    // is then done by hand, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pesdk_lux_row_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkLuxRowOfferBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id and reports it below.
    int id;
    missingId: {
      // The root itself is the container, so one object ends up in both rootView and
      // offersParentContainer; a root of another type throws ClassCastException here, before any
      // child lookup.
      ConstraintLayout offersParentContainer = (ConstraintLayout) rootView;

      // Each lookup assigns id before searching, so the failing check leaves id naming that view;
      // e.g. with no title present, id still holds R.id.row_offer_lbl_title when the block exits.
      id = R.id.row_offer_imv_bank_logo;
      ImageView rowOfferImvBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (rowOfferImvBankLogo == null) {
        break missingId;
      }

      id = R.id.row_offer_lbl_title;
      AjioTextView rowOfferLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowOfferLblTitle == null) {
        break missingId;
      }

      id = R.id.row_offer_tv_more_offer;
      AjioTextView rowOfferTvMoreOffer = ViewBindings.findChildViewById(rootView, id);
      if (rowOfferTvMoreOffer == null) {
        break missingId;
      }

      id = R.id.row_offer_tv_offer_detail;
      AjioTextView rowOfferTvOfferDetail = ViewBindings.findChildViewById(rootView, id);
      if (rowOfferTvOfferDetail == null) {
        break missingId;
      }

      return new PesdkLuxRowOfferBinding((ConstraintLayout) rootView, offersParentContainer,
          rowOfferImvBankLogo, rowOfferLblTitle, rowOfferTvMoreOffer, rowOfferTvOfferDetail);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
