/*
 * Binds the mobile number entry layout. inflate builds the tree from
 * R.layout.view_enter_mobile_number and passes the root to bind, which finds the input field
 * etMobile and the label tvCardnumber below a LinearLayout root. bind returns a binding only when
 * both views exist and throws otherwise.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ViewEnterMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final AjioTextView tvCardnumber;

  private ViewEnterMobileNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobile,
      @NonNull AjioTextView tvCardnumber) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.tvCardnumber = tvCardnumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnterMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters, and attaching happens through addView. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_enter_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnterMobileNumberBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's ID still in "id".
    int id;
    // etMobile is looked up first, so if both IDs are missing the message names et_mobile.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.tv_cardnumber;
      AjioTextView tvCardnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardnumber == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewEnterMobileNumberBinding((LinearLayout) rootView, etMobile, tvCardnumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
