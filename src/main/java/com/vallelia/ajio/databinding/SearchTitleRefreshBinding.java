/*
 * Binds the search_title_refresh layout, whose single TextView is the root. Inflation goes through
 * bind, which null-checks and casts the root. rootView and recentSearchTv then reference the same
 * TextView, so setting text through either changes the one title shown.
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

public final class SearchTitleRefreshBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView recentSearchTv;

  private SearchTitleRefreshBinding(@NonNull TextView rootView, @NonNull TextView recentSearchTv) {
    this.rootView = rootView;
    this.recentSearchTv = recentSearchTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTitleRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTitleRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attaching, if requested, follows and needs parent non-null.
    View root = inflater.inflate(R.layout.search_title_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTitleRefreshBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recentSearchTv is the root itself, not a descendant found by id.
    TextView recentSearchTv = (TextView) rootView;

    return new SearchTitleRefreshBinding((TextView) rootView, recentSearchTv);
  }
}
