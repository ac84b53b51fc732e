/*
 * Binds the trust marker layout: a ConstraintLayout root holding one AjioTextView, pltTvMsg.
 * Unlike the bottom message binding, the text view here is a child found by id. So bind can fail
 * with a NullPointerException naming pltTvMsg's resource when the layout lacks it.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class PesdkLayoutTrustmarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioTextView pltTvMsg;

  private PesdkLayoutTrustmarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioTextView pltTvMsg) {
    this.rootView = rootView;
    this.pltTvMsg = pltTvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkLayoutTrustmarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached view with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkLayoutTrustmarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so bind receives the layout root. This needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pesdk_layout_trustmarker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkLayoutTrustmarkerBinding bind(@NonNull View rootView) {
    // The lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pltTvMsg;
      AjioTextView pltTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (pltTvMsg == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new PesdkLayoutTrustmarkerBinding((ConstraintLayout) rootView, pltTvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
