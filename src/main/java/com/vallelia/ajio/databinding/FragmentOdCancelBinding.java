/*
 * Binds the fragment_od_cancel layout to typed fields: a root LinearLayout, an OK text view, a
 * close image and an AjioTextView message. inflate builds the view tree and passes its root to
 * bind, which looks up each required child by id and either builds the binding or throws naming
 * the first id it could not find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class FragmentOdCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView odCancelBtnOk;

  @NonNull
  public final ImageView odCancelImvClose;

  @NonNull
  public final AjioTextView odCancelTvMessage;

  private FragmentOdCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView odCancelBtnOk,
      @NonNull ImageView odCancelImvClose, @NonNull AjioTextView odCancelTvMessage) {
    this.rootView = rootView;
    this.odCancelBtnOk = odCancelBtnOk;
    this.odCancelImvClose = odCancelImvClose;
    this.odCancelTvMessage = odCancelTvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOdCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOdCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size layout params from parent
    // without attaching, and addView then attaches; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_od_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOdCancelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, for the error below.
    int id;
    missingId: {
      id = R.id.od_cancel_btn_ok;
      TextView odCancelBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (odCancelBtnOk == null) {
        break missingId;
      }

      id = R.id.od_cancel_imv_close;
      ImageView odCancelImvClose = ViewBindings.findChildViewById(rootView, id);
      if (odCancelImvClose == null) {
        break missingId;
      }

      id = R.id.od_cancel_tv_message;
      AjioTextView odCancelTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (odCancelTvMessage == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; bind on any other view type
      // throws ClassCastException here.
      return new FragmentOdCancelBinding((LinearLayout) rootView, odCancelBtnOk, odCancelImvClose,
          odCancelTvMessage);
    }
    // Ids are checked in field order, so with both the button and the close image absent only
    // od_cancel_btn_ok is named, in the package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
