/*
 * Wraps the view_checkout_space_lux layout, whose root is a single TextView with no children to
 * look up. Both inflate overloads end in bind, which only checks for null and casts the root.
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

public final class ViewCheckoutSpaceLuxBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewCheckoutSpaceLuxBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutSpaceLuxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutSpaceLuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater returns the TextView itself; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_checkout_space_lux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutSpaceLuxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new ViewCheckoutSpaceLuxBinding((TextView) rootView);
  }
}
