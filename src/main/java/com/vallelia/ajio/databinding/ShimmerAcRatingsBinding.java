/*
 * Inflates shimmer_ac_ratings, or wraps an existing view, into a binding whose only field is the
 * LinearLayout root. Both inflate paths finish in bind, which rejects a null view and casts it
 * before storing it for getRoot.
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

public final class ShimmerAcRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerAcRatingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAcRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAcRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach stays false, the inflater returns the layout root itself, and parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.shimmer_ac_ratings, parent, false);
    if (attachToParent) {
      // Reaching this line with a null parent would fail, so callers must pass a parent when
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAcRatingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ShimmerAcRatingsBinding((LinearLayout) rootView);
  }
}
