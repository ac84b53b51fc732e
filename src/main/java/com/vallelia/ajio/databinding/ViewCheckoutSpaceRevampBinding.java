/*
 * Wraps the view_checkout_space_revamp layout, a lone TextView root with nothing inside to bind.
 * Every path through the inflate overloads reaches bind, which rejects null and casts the root.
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

public final class ViewCheckoutSpaceRevampBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewCheckoutSpaceRevampBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutSpaceRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutSpaceRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false returns the TextView rather than the parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkout_space_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutSpaceRevampBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView fails here with ClassCastException.
    return new ViewCheckoutSpaceRevampBinding((TextView) rootView);
  }
}
