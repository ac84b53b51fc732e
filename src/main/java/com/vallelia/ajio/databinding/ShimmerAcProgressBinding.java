/*
 * Inflates shimmer_ac_progress, or wraps a given view, into a binding around its
 * ShimmerFrameLayout root with no child fields. The inflate overloads produce the view, optionally
 * add it to parent, and then defer to bind. bind checks for null and casts before building the
 * binding.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallelia.ajio.R;

public final class ShimmerAcProgressBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerAcProgressBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAcProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAcProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the shimmer root rather than parent, which is the
    // view bind casts.
    View root = inflater.inflate(R.layout.shimmer_ac_progress, parent, false);
    if (attachToParent) {
      // This path calls addView on parent, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAcProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ShimmerFrameLayout, or this cast throws ClassCastException.
    return new ShimmerAcProgressBinding((ShimmerFrameLayout) rootView);
  }
}
