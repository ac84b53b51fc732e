/*
 * Wraps the enter-mobile-number layout, exposing its EditText and card-number label as typed
 * fields. The inflate overloads build the view tree and pass its root to bind. bind finds both
 * children by id and throws if either is absent, so a constructed binding never holds a null view.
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

public final class PesdkViewEnterMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final AjioTextView tvCardnumber;

  private PesdkViewEnterMobileNumberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMobile, @NonNull AjioTextView tvCardnumber) {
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
  public static PesdkViewEnterMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkViewEnterMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent provide layout params while inflate still returns the
    // new root. Attaching happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.pesdk_view_enter_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkViewEnterMobileNumberBinding bind(@NonNull View rootView) {
    int id;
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

      return new PesdkViewEnterMobileNumberBinding((LinearLayout) rootView, etMobile, tvCardnumber);
    }
    // Reached only through a break. id is whichever lookup failed, and et_mobile is checked first.
    // getResourceName turns the integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
