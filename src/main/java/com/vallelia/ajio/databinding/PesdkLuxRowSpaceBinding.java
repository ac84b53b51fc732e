/*
 * Binds the pesdk_lux_row_space layout, whose root is itself a TextView with no child views to
 * look up, so bind only checks for null and casts.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class PesdkLuxRowSpaceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PesdkLuxRowSpaceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkLuxRowSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkLuxRowSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pesdk_lux_row_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkLuxRowSpaceBinding bind(@NonNull View rootView) {
    // The check is written out despite the @NonNull annotation, because that annotation is not
    // enforced at runtime; a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new PesdkLuxRowSpaceBinding((TextView) rootView);
  }
}
