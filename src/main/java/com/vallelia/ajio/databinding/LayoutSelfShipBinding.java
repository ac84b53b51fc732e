/*
 * Binds the self-ship layout to typed fields for its address container and two AjioTextView
 * labels. inflate builds the tree and passes it to bind. bind looks up each required child by id
 * in declared order and throws on the first one absent, so a layout edit that drops or renames one
 * of these ids fails at bind time instead of leaving a null field. The binding keeps no state
 * beyond these final references.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class LayoutSelfShipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout exchangeConfirmLayoutAddressSelfship;

  @NonNull
  public final AjioTextView exchangeConfirmTvInfo;

  @NonNull
  public final AjioTextView tvselfShip;

  private LayoutSelfShipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout exchangeConfirmLayoutAddressSelfship,
      @NonNull AjioTextView exchangeConfirmTvInfo, @NonNull AjioTextView tvselfShip) {
    this.rootView = rootView;
    this.exchangeConfirmLayoutAddressSelfship = exchangeConfirmLayoutAddressSelfship;
    this.exchangeConfirmTvInfo = exchangeConfirmTvInfo;
    this.tvselfShip = tvselfShip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelfShipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelfShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params are generated; attachment is forced off here
    // and done below instead.
    View root = inflater.inflate(R.layout.layout_self_ship, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelfShipBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.exchange_confirm_layout_address_selfship;
      LinearLayout exchangeConfirmLayoutAddressSelfship = ViewBindings.findChildViewById(rootView, id);
      if (exchangeConfirmLayoutAddressSelfship == null) {
        break missingId;
      }

      id = R.id.exchange_confirm_tv_info;
      AjioTextView exchangeConfirmTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (exchangeConfirmTvInfo == null) {
        break missingId;
      }

      id = R.id.tvselfShip;
      AjioTextView tvselfShip = ViewBindings.findChildViewById(rootView, id);
      if (tvselfShip == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new LayoutSelfShipBinding((ConstraintLayout) rootView,
          exchangeConfirmLayoutAddressSelfship, exchangeConfirmTvInfo, tvselfShip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
