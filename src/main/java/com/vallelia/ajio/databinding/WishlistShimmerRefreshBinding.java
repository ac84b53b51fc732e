/*
 * Wraps an inflated wishlist shimmer-refresh layout whose root is a LinearLayout and exposes it
 * through the ViewBinding contract. Both inflate overloads build the view from the layout resource
 * and pass it to bind, which casts the root, and getRoot returns that same view.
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

public final class WishlistShimmerRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WishlistShimmerRefreshBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistShimmerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistShimmerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the addView below is the only place it
    // joins the parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.wishlist_shimmer_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistShimmerRefreshBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new WishlistShimmerRefreshBinding((LinearLayout) rootView);
  }
}
