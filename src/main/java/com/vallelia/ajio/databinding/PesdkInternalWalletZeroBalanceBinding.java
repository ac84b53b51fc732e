/*
 * Binds the wallet row layout for a zero balance to typed fields: a checkbox, a covering view and
 * five text views, all under a ConstraintLayout root. Both inflate overloads build the view tree
 * from the layout resource and hand it to bind. bind looks up each child by id and either returns
 * one binding holding all of them or throws, naming the first id it could not find. Callers then
 * read the public fields; the binding holds no other state.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class PesdkInternalWalletZeroBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbWallet;

  @NonNull
  public final View disableLayer;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvNewTag;

  @NonNull
  public final TextView tvWalletAmountInfo;

  @NonNull
  public final TextView tvWalletGiftCardAmount;

  @NonNull
  public final TextView tvWalletName;

  private PesdkInternalWalletZeroBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbWallet, @NonNull View disableLayer, @NonNull TextView tvDetails,
      @NonNull TextView tvNewTag, @NonNull TextView tvWalletAmountInfo,
      @NonNull TextView tvWalletGiftCardAmount, @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.cbWallet = cbWallet;
    this.disableLayer = disableLayer;
    this.tvDetails = tvDetails;
    this.tvNewTag = tvNewTag;
    this.tvWalletAmountInfo = tvWalletAmountInfo;
    this.tvWalletGiftCardAmount = tvWalletGiftCardAmount;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkInternalWalletZeroBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkInternalWalletZeroBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root rather than the
    // parent. A given parent is still used to build layout params, and attaching happens just
    // below.
    View root = inflater.inflate(R.layout.pesdk_internal_wallet_zero_balance, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkInternalWalletZeroBalanceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Breaking out skips the return and falls through to the error path with id still set to the
    // failed lookup. Checks run in field order, so if both tvDetails and tvNewTag are absent, the
    // message names tvDetails.
    missingId: {
      id = R.id.cbWallet;
      CheckBox cbWallet = ViewBindings.findChildViewById(rootView, id);
      if (cbWallet == null) {
        break missingId;
      }

      id = R.id.disableLayer;
      View disableLayer = ViewBindings.findChildViewById(rootView, id);
      if (disableLayer == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvNewTag;
      TextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.tvWalletAmountInfo;
      TextView tvWalletAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmountInfo == null) {
        break missingId;
      }

      id = R.id.tvWalletGiftCardAmount;
      TextView tvWalletGiftCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletGiftCardAmount == null) {
        break missingId;
      }

      id = R.id.tvWalletName;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new PesdkInternalWalletZeroBalanceBinding((ConstraintLayout) rootView, cbWallet,
          disableLayer, tvDetails, tvNewTag, tvWalletAmountInfo, tvWalletGiftCardAmount,
          tvWalletName);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
