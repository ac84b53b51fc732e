/*
 * Wraps an inflated header layout whose root is a LinearLayout and keeps typed references to its
 * image view and text view. The inflate overloads inflate the layout detached, optionally add it
 * to the parent, then pass the root to bind. bind looks up each child by id in turn and fails with
 * the resource name of the first one absent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class NewExchangeReturnsItemslistHeaderNewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioAspectRatioImageView ajioSelfShip;

  @NonNull
  public final AjioTextView itemListName;

  private NewExchangeReturnsItemslistHeaderNewBinding(@NonNull LinearLayout rootView,
      @NonNull AjioAspectRatioImageView ajioSelfShip, @NonNull AjioTextView itemListName) {
    this.rootView = rootView;
    this.ajioSelfShip = ajioSelfShip;
    this.itemListName = itemListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewExchangeReturnsItemslistHeaderNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewExchangeReturnsItemslistHeaderNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually means inflate returns the layout root
    // itself, not the parent, so bind gets the right view.
    View root = inflater.inflate(R.layout.new_exchange_returns_itemslist_header_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewExchangeReturnsItemslistHeaderNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ajio_self_ship;
      AjioAspectRatioImageView ajioSelfShip = ViewBindings.findChildViewById(rootView, id);
      if (ajioSelfShip == null) {
        break missingId;
      }

      id = R.id.item_list_name;
      AjioTextView itemListName = ViewBindings.findChildViewById(rootView, id);
      if (itemListName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new NewExchangeReturnsItemslistHeaderNewBinding((LinearLayout) rootView, ajioSelfShip,
          itemListName);
    }
    // id still holds the lookup that failed; for example, if the image view was found but the text
    // view was not, it names item_list_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
