/*
 * Binds the bank row layout for net banking to typed fields: a LinearLayout root that holds an
 * image and an AjioTextView name. Callers either inflate the layout, which passes the new root to
 * bind, or call bind on a view they already have. Both paths end in the private constructor, so a
 * binding exists only when both child views were found.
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

public final class ViewNetbankingBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewNetbankingImv;

  @NonNull
  public final AjioTextView viewNetbankingTvName;

  private ViewNetbankingBankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewNetbankingImv,
      @NonNull AjioTextView viewNetbankingTvName) {
    this.rootView = rootView;
    this.viewNetbankingImv = viewNetbankingImv;
    this.viewNetbankingTvName = viewNetbankingTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetbankingBankBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetbankingBankBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get its layout params; attaching is done by hand
    // below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_netbanking_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetbankingBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed, so the error names that view; if the image
    // is found but the name text is not, id is R.id.view_netbanking_tv_name.
    missingId: {
      id = R.id.view_netbanking_imv;
      ImageView viewNetbankingImv = ViewBindings.findChildViewById(rootView, id);
      if (viewNetbankingImv == null) {
        break missingId;
      }

      id = R.id.view_netbanking_tv_name;
      AjioTextView viewNetbankingTvName = ViewBindings.findChildViewById(rootView, id);
      if (viewNetbankingTvName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ViewNetbankingBankBinding((LinearLayout) rootView, viewNetbankingImv, viewNetbankingTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
