/*
 * Binds the luxe_pdp_back_to_top layout: a ConstraintLayout root holding one required LinearLayout
 * with id back_to_top. inflate creates the view tree and hands it to bind, which finds that child
 * and throws if it is absent, so every binding that gets built has a non-null backToTop.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class LuxePdpBackToTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backToTop;

  private LuxePdpBackToTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backToTop) {
    this.rootView = rootView;
    this.backToTop = backToTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxePdpBackToTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxePdpBackToTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.luxe_pdp_back_to_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxePdpBackToTopBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup; on failure the break reaches the code after the block with id still set to
    // R.id.back_to_top.
    missingId: {
      id = R.id.back_to_top;
      LinearLayout backToTop = ViewBindings.findChildViewById(rootView, id);
      if (backToTop == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new LuxePdpBackToTopBinding((ConstraintLayout) rootView, backToTop);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
