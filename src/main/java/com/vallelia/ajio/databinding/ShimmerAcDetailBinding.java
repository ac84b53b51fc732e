/*
 * Inflates shimmer_ac_detail, or wraps a view that already exists, into a binding that holds only
 * its LinearLayout root. It exposes no child views. Each inflate overload returns bind applied to
 * the freshly inflated root, and getRoot gives that root back.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class ShimmerAcDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerAcDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the returned view as the layout root, not the parent, while parent
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.shimmer_ac_detail, parent, false);
    if (attachToParent) {
      // The parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAcDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ShimmerAcDetailBinding((LinearLayout) rootView);
  }
}
