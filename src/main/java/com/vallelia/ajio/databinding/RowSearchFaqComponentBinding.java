/*
 * Exposes the row_search_faq_component layout as typed fields: a RelativeLayout root holding an
 * ImageView and an AjioTextView. Its child IDs are the same ones used by the search row layout.
 * inflate creates the tree, attaches it to a parent only on request, and passes the root to bind.
 * bind takes the root as faqRowSearchComponentLayout, looks up the two children in order, and
 * throws an exception naming the first ID it cannot find. A returned binding therefore always
 * holds all three views, and getRoot and faqRowSearchComponentLayout are the same object.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowSearchFaqComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout faqRowSearchComponentLayout;

  @NonNull
  public final ImageView rowSearchComponentImvSearch;

  @NonNull
  public final AjioTextView rowSearchComponentTvSearch;

  private RowSearchFaqComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout faqRowSearchComponentLayout,
      @NonNull ImageView rowSearchComponentImvSearch,
      @NonNull AjioTextView rowSearchComponentTvSearch) {
    this.rootView = rootView;
    this.faqRowSearchComponentLayout = faqRowSearchComponentLayout;
    this.rowSearchComponentImvSearch = rowSearchComponentImvSearch;
    this.rowSearchComponentTvSearch = rowSearchComponentTvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFaqComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFaqComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root, which bind needs. If
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.row_search_faq_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchFaqComponentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before id is ever assigned.
      RelativeLayout faqRowSearchComponentLayout = (RelativeLayout) rootView;

      id = R.id.row_search_component_imv_search;
      ImageView rowSearchComponentImvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchComponentImvSearch == null) {
        break missingId;
      }

      id = R.id.row_search_component_tv_search;
      AjioTextView rowSearchComponentTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchComponentTvSearch == null) {
        break missingId;
      }

      return new RowSearchFaqComponentBinding((RelativeLayout) rootView,
          faqRowSearchComponentLayout, rowSearchComponentImvSearch, rowSearchComponentTvSearch);
    }
    // Only reached through a break, so id holds either the image view's ID or the text view's ID,
    // depending on which lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
