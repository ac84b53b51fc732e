/*
 * Binds the pesdk_lux_row_payment_tc layout, whose root LinearLayout is the only view exposed,
 * both through getRoot and as rowOfferTitleTvTitle. The inflate overloads end in bind, which does
 * no child lookups and so fails only on a null root or one that is not a LinearLayout.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class PesdkLuxRowPaymentTcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowOfferTitleTvTitle;

  private PesdkLuxRowPaymentTcBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowOfferTitleTvTitle) {
    this.rootView = rootView;
    this.rowOfferTitleTvTitle = rowOfferTitleTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkLuxRowPaymentTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkLuxRowPaymentTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pesdk_lux_row_payment_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkLuxRowPaymentTcBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and give a binding whose fields
    // are null despite their @NonNull marks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title field is the root itself rather than a child, so any LinearLayout root binds;
    // another view type throws ClassCastException here.
    LinearLayout rowOfferTitleTvTitle = (LinearLayout) rootView;

    return new PesdkLuxRowPaymentTcBinding((LinearLayout) rootView, rowOfferTitleTvTitle);
  }
}
