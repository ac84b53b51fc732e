/*
 * Exposes the row_search_component layout as typed fields: a RelativeLayout root holding an
 * ImageView and an AjioTextView found by ID. inflate creates the tree, optionally attaches it to
 * the given parent, and passes the root to bind. bind resolves the children in order and throws an
 * exception naming the first one it cannot find. rowSearchComponentLayout is the root itself, so
 * that field and getRoot return the same object.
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

public final class RowSearchComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rowSearchComponentImvSearch;

  @NonNull
  public final RelativeLayout rowSearchComponentLayout;

  @NonNull
  public final AjioTextView rowSearchComponentTvSearch;

  private RowSearchComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rowSearchComponentImvSearch,
      @NonNull RelativeLayout rowSearchComponentLayout,
      @NonNull AjioTextView rowSearchComponentTvSearch) {
    this.rootView = rootView;
    this.rowSearchComponentImvSearch = rowSearchComponentImvSearch;
    this.rowSearchComponentLayout = rowSearchComponentLayout;
    this.rowSearchComponentTvSearch = rowSearchComponentTvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root, which bind needs. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.row_search_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchComponentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.row_search_component_imv_search;
      ImageView rowSearchComponentImvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchComponentImvSearch == null) {
        break missingId;
      }

      // No lookup is done here, because this field is the root cast to RelativeLayout, so it can
      // never be reported missing and id is left unchanged. A root of another type throws
      // ClassCastException instead.
      RelativeLayout rowSearchComponentLayout = (RelativeLayout) rootView;

      id = R.id.row_search_component_tv_search;
      AjioTextView rowSearchComponentTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchComponentTvSearch == null) {
        break missingId;
      }

      // The root is passed twice, once as the value returned by getRoot and once as the public
      // layout field.
      return new RowSearchComponentBinding((RelativeLayout) rootView, rowSearchComponentImvSearch,
          rowSearchComponentLayout, rowSearchComponentTvSearch);
    }
    // id names the image view if the first lookup failed, and the text view if only the second one
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
