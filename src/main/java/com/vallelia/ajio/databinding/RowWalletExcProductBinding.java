/*
 * Binds a row layout with a RelativeLayout root that holds one required ImageView found by its ID.
 * The inflate overloads inflate the layout, optionally attach it and pass the result to bind. bind
 * looks up the child and either builds the binding or throws with the name of the missing ID.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class RowWalletExcProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idWalletProductImage;

  private RowWalletExcProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idWalletProductImage) {
    this.rootView = rootView;
    this.idWalletProductImage = idWalletProductImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWalletExcProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWalletExcProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_wallet_exc_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWalletExcProductBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared failure path: only a found child
    // reaches the return, and a miss breaks out with id still holding the ID that was searched
    // for.
    missingId: {
      id = R.id.id_wallet_product_image;
      ImageView idWalletProductImage = ViewBindings.findChildViewById(rootView, id);
      if (idWalletProductImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a root of another class throws
      // ClassCastException here even when the child exists.
      return new RowWalletExcProductBinding((RelativeLayout) rootView, idWalletProductImage);
    }
    // Turns the numeric ID into its resource name so the exception message names the absent view,
    // for example one ending in id_wallet_product_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
