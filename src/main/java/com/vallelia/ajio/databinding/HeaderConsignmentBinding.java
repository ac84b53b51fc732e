/*
 * Binds the header_consignment layout: a LinearLayout root and one AjioTextView found by ID.
 * inflate builds the views detached and calls bind. bind either wraps both views or throws naming
 * the missing text view.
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

public final class HeaderConsignmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView consignmentName;

  private HeaderConsignmentBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView consignmentName) {
    this.rootView = rootView;
    this.consignmentName = consignmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderConsignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderConsignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The explicit addView below needs it to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_consignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderConsignmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // consignment_name is the only required child, so a missing view always reports this ID.
      id = R.id.consignment_name;
      AjioTextView consignmentName = ViewBindings.findChildViewById(rootView, id);
      if (consignmentName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new HeaderConsignmentBinding((LinearLayout) rootView, consignmentName);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
