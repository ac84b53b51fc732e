/*
 * Holds typed references to the views of the imps_not_possible layout: a ConstraintLayout root,
 * five text views, an inner ConstraintLayout and an image view. The inflate overloads inflate that
 * layout and hand its root to bind. bind finds each child by ID, and the private constructor only
 * stores the results. If any expected child is absent, bind throws instead of returning a partly
 * filled binding.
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
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ImpsNotPossibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioTextView ajioCashAvlblTv;

  @NonNull
  public final AjioTextView ajioCashToBeTransferTv;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final AjioTextView goToWallet;

  @NonNull
  public final AjioTextView impsHeaderTv;

  @NonNull
  public final AjioTextView lowBalanceTv;

  @NonNull
  public final AjioAspectRatioImageView money;

  private ImpsNotPossibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioTextView ajioCashAvlblTv, @NonNull AjioTextView ajioCashToBeTransferTv,
      @NonNull ConstraintLayout balanceLayout, @NonNull AjioTextView goToWallet,
      @NonNull AjioTextView impsHeaderTv, @NonNull AjioTextView lowBalanceTv,
      @NonNull AjioAspectRatioImageView money) {
    this.rootView = rootView;
    this.ajioCashAvlblTv = ajioCashAvlblTv;
    this.ajioCashToBeTransferTv = ajioCashToBeTransferTv;
    this.balanceLayout = balanceLayout;
    this.goToWallet = goToWallet;
    this.impsHeaderTv = impsHeaderTv;
    this.lowBalanceTv = lowBalanceTv;
    this.money = money;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpsNotPossibleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_* attributes are not turned into layout params;
    // callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpsNotPossibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so the value passed to bind
    // is the layout's own root rather than the parent. A true attachToParent therefore needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.imps_not_possible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpsNotPossibleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every null check breaks out of this labeled block, skipping the return, with id still
    // holding the ID that was just tried.
    missingId: {
      id = R.id.ajio_cash_avlbl_tv;
      AjioTextView ajioCashAvlblTv = ViewBindings.findChildViewById(rootView, id);
      if (ajioCashAvlblTv == null) {
        break missingId;
      }

      id = R.id.ajio_cash_to_be_transfer_tv;
      AjioTextView ajioCashToBeTransferTv = ViewBindings.findChildViewById(rootView, id);
      if (ajioCashToBeTransferTv == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.go_to_wallet;
      AjioTextView goToWallet = ViewBindings.findChildViewById(rootView, id);
      if (goToWallet == null) {
        break missingId;
      }

      id = R.id.imps_header_tv;
      AjioTextView impsHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (impsHeaderTv == null) {
        break missingId;
      }

      id = R.id.low_balance_tv;
      AjioTextView lowBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (lowBalanceTv == null) {
        break missingId;
      }

      id = R.id.money;
      AjioAspectRatioImageView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // The root is cast without a check, so bind only accepts a view whose class is
      // ConstraintLayout or a subclass; any other root throws ClassCastException here.
      return new ImpsNotPossibleBinding((ConstraintLayout) rootView, ajioCashAvlblTv,
          ajioCashToBeTransferTv, balanceLayout, goToWallet, impsHeaderTv, lowBalanceTv, money);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
