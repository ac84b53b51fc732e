/*
 * Binds the search_new_trending_shimmer_item layout, whose root LinearLayout has no children bound
 * by id, so the binding holds only that root. Both inflate overloads route through bind, which
 * checks for null and then casts.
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

public final class SearchNewTrendingShimmerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SearchNewTrendingShimmerItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNewTrendingShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewTrendingShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.search_new_trending_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNewTrendingShimmerItemBinding bind(@NonNull View rootView) {
    // The explicit check names the argument in the exception; a root that is not a LinearLayout
    // throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchNewTrendingShimmerItemBinding((LinearLayout) rootView);
  }
}
