/*
 * Binds a search-suggestion history row layout to typed fields, so callers reach its arrow icon,
 * delete icon and suggestion text without repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves each required child by id and builds the immutable
 * binding, and it can also be called on a view inflated elsewhere. The root doubles as
 * constraintSearchView, so both fields reference the same ConstraintLayout.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class LayoutSearchSuggestionRefreshLuxeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoPopulateArrow;

  @NonNull
  public final ConstraintLayout constraintSearchView;

  @NonNull
  public final ImageView deleteHistoryIcon;

  @NonNull
  public final TextView searchSuggestion;

  private LayoutSearchSuggestionRefreshLuxeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoPopulateArrow, @NonNull ConstraintLayout constraintSearchView,
      @NonNull ImageView deleteHistoryIcon, @NonNull TextView searchSuggestion) {
    this.rootView = rootView;
    this.autoPopulateArrow = autoPopulateArrow;
    this.constraintSearchView = constraintSearchView;
    this.deleteHistoryIcon = deleteHistoryIcon;
    this.searchSuggestion = searchSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchSuggestionRefreshLuxeHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchSuggestionRefreshLuxeHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater create layout params from the
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_search_suggestion_refresh_luxe_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchSuggestionRefreshLuxeHistoryBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.auto_populate_arrow;
      ImageView autoPopulateArrow = ViewBindings.findChildViewById(rootView, id);
      if (autoPopulateArrow == null) {
        break missingId;
      }

      // The search view is the root itself, so there is no lookup; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout constraintSearchView = (ConstraintLayout) rootView;

      id = R.id.deleteHistoryIcon;
      ImageView deleteHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistoryIcon == null) {
        break missingId;
      }

      id = R.id.search_suggestion;
      TextView searchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestion == null) {
        break missingId;
      }

      return new LayoutSearchSuggestionRefreshLuxeHistoryBinding((ConstraintLayout) rootView,
          autoPopulateArrow, constraintSearchView, deleteHistoryIcon, searchSuggestion);
    }
    // getResourceName gives the full "package:type/entry" form, so the message names the exact id
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
