/*
 * Wraps a layout rooted in a LinearLayout that has no child views needing references, so the
 * binding only carries the root.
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

public final class OosSimilarShimmer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OosSimilarShimmer2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OosSimilarShimmer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OosSimilarShimmer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oos_similar_shimmer_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OosSimilarShimmer2Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, and this class has no required child
    // lookup that would catch a null root, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the cast is checked; a root of another view type throws ClassCastException.
    return new OosSimilarShimmer2Binding((LinearLayout) rootView);
  }
}
