/*
 * Wraps the inflated luxe_row_pdp_trust_marker layout so callers get its LinearLayout root and its
 * single text view as typed fields. Both inflate overloads funnel into bind, which looks up the
 * text view under the root and either builds the binding or throws naming the missing id.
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

public final class LuxeRowPdpTrustMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in bind and non-null afterwards, because bind throws rather than pass a missing view
   * to the constructor.
   */
  @NonNull
  public final AjioTextView rowPdpTrustMarkerTv;

  private LuxeRowPdpTrustMarkerBinding(@NonNull LinearLayout rootView,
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
  public static LuxeRowPdpTrustMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxeRowPdpTrustMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens once, below, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.luxe_row_pdp_trust_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxeRowPdpTrustMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.row_pdp_trust_marker_tv;
      AjioTextView rowPdpTrustMarkerTv = ViewBindings.findChildViewById(rootView, id);
      if (rowPdpTrustMarkerTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LuxeRowPdpTrustMarkerBinding((LinearLayout) rootView, rowPdpTrustMarkerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
