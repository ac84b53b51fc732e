/*
 * Binds the row_pdp_trust_marker layout, a LinearLayout root with one required text view, through
 * the same inflate-then-bind path. bind looks the text view up by ID and either returns a binding
 * holding both views or throws naming the missing ID.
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

public final class RowPdpTrustMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView rowPdpTrustMarkerTv;

  private RowPdpTrustMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView rowPdpTrustMarkerTv) {
    this.rootView = rootView;
    this.rowPdpTrustMarkerTv = rowPdpTrustMarkerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPdpTrustMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPdpTrustMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_pdp_trust_marker, parent, false);
    if (attachToParent) {
      // Added by hand because the inflater was told not to attach, so parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPdpTrustMarkerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block so that the code after it can report which ID was
    // missing.
    missingId: {
      id = R.id.row_pdp_trust_marker_tv;
      AjioTextView rowPdpTrustMarkerTv = ViewBindings.findChildViewById(rootView, id);
      if (rowPdpTrustMarkerTv == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the inflated root is not a LinearLayout.
      return new RowPdpTrustMarkerBinding((LinearLayout) rootView, rowPdpTrustMarkerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
