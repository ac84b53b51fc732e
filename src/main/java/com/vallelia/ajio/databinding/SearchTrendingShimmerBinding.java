/*
 * Inflates the search_trending_shimmer layout, or wraps a view that is already inflated, in a
 * binding whose root is a ShimmerFrameLayout. Both inflate overloads pass the new root to bind.
 * bind casts it and stores the same object twice: as the private root that getRoot returns and as
 * the public searchShimmerParent field.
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

public final class SearchTrendingShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout searchShimmerParent;

  private SearchTrendingShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout searchShimmerParent) {
    this.rootView = rootView;
    this.searchShimmerParent = searchShimmerParent;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTrendingShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTrendingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params, and the call
    // still returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.search_trending_shimmer, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTrendingShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    ShimmerFrameLayout searchShimmerParent = (ShimmerFrameLayout) rootView;

    return new SearchTrendingShimmerBinding((ShimmerFrameLayout) rootView, searchShimmerParent);
  }
}
