/*
 * Binds the row_exchange_confirm_info layout, a LinearLayout root holding two AjioTextView
 * children, to typed fields. A caller gets an instance from inflate, which builds the view tree
 * and then hands it to bind, or from bind on a tree inflated elsewhere. bind looks up each child
 * by id and throws if one is absent, so every public field is non-null once an instance exists.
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
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowExchangeConfirmInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView exchangeConfirmTvInfo;

  @NonNull
  public final AjioTextView exchangeConfirmTvTitle;

  private RowExchangeConfirmInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView exchangeConfirmTvInfo, @NonNull AjioTextView exchangeConfirmTvTitle) {
    this.rootView = rootView;
    this.exchangeConfirmTvInfo = exchangeConfirmTvInfo;
    this.exchangeConfirmTvTitle = exchangeConfirmTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExchangeConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExchangeConfirmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; attaching happens explicitly below, so attachToParent may be true
    // only when parent is non-null.
    View root = inflater.inflate(R.layout.row_exchange_confirm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExchangeConfirmInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failed lookups: each break leaves id holding the
    // resource id that was not found, and the code after the block turns it into the error
    // message.
    missingId: {
      id = R.id.exchange_confirm_tv_info;
      AjioTextView exchangeConfirmTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (exchangeConfirmTvInfo == null) {
        break missingId;
      }

      id = R.id.exchange_confirm_tv_title;
      AjioTextView exchangeConfirmTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeConfirmTvTitle == null) {
        break missingId;
      }

      return new RowExchangeConfirmInfoBinding((LinearLayout) rootView, exchangeConfirmTvInfo,
          exchangeConfirmTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
