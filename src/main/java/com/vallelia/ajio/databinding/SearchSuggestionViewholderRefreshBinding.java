/*
 * Binds the search_suggestion_viewholder_refresh layout, whose root is itself a TextView. bind,
 * reached from either inflate overload, casts that root once for the root field and once for
 * suggestText, so both fields point to the same view and getRoot returns it.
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

public final class SearchSuggestionViewholderRefreshBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView suggestText;

  private SearchSuggestionViewholderRefreshBinding(@NonNull TextView rootView,
      @NonNull TextView suggestText) {
    this.rootView = rootView;
    this.suggestText = suggestText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionViewholderRefreshBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionViewholderRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach order as the other bindings: parent only shapes the layout params,
    // and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.search_suggestion_viewholder_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionViewholderRefreshBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root view is the suggestion text; a root of any other
    // type fails here with ClassCastException.
    TextView suggestText = (TextView) rootView;

    return new SearchSuggestionViewholderRefreshBinding((TextView) rootView, suggestText);
  }
}
