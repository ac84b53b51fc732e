/*
 * Wraps an inflated layout whose LinearLayout root holds one text view, and exposes both as typed
 * references. Either inflate method inflates the layout and hands the root to bind. bind looks up
 * the text view by id and builds the instance, so both entry points share one validation path and
 * fail the same way on a missing view.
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

public final class AjioPaymentTermsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView termsAndCond;

  private AjioPaymentTermsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView termsAndCond) {
    this.rootView = rootView;
    this.termsAndCond = termsAndCond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjioPaymentTermsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjioPaymentTermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params for
    // the root without adding it. Attaching is done separately below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ajio_payment_terms_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjioPaymentTermsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.terms_and_cond;
      AjioTextView termsAndCond = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCond == null) {
        break missingId;
      }

      return new AjioPaymentTermsLayoutBinding((LinearLayout) rootView, termsAndCond);
    }
    // Reached only through the break above, this converts the numeric id that failed into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
