/*
 * Binds the mobile-number entry layout, an EditText and an AjioTextView under a LinearLayout root,
 * to typed fields. Both inflate overloads end in bind, which fails with an exception naming the
 * first missing id. Otherwise it returns a binding holding the root and both children.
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

public final class PesdkLuxViewEnterMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final AjioTextView tvCardnumber;

  private PesdkLuxViewEnterMobileNumberBinding(@NonNull LinearLayout rootView,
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
  public static PesdkLuxViewEnterMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkLuxViewEnterMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view, so bind gets
    // the right tree.
    View root = inflater.inflate(R.layout.pesdk_lux_view_enter_mobile_number, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkLuxViewEnterMobileNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // et_mobile is checked first, so if both views are absent the message names et_mobile.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PesdkLuxViewEnterMobileNumberBinding((LinearLayout) rootView, etMobile,
          tvCardnumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
