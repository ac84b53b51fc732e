/*
 * Binds the row_facet_section layout, a RelativeLayout root holding one AjioTextView, and exposes
 * that text view as a field. inflate builds the tree and calls bind, which looks up the single
 * child by id and throws if it is missing.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowFacetSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AjioTextView tvFacetSectionName;

  private RowFacetSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AjioTextView tvFacetSectionName) {
    this.rootView = rootView;
    this.tvFacetSectionName = tvFacetSectionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFacetSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params are left to whoever adds the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFacetSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_facet_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFacetSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure leaves id equal to tv_facet_sectionName, so the exception
      // message names that view.
      id = R.id.tv_facet_sectionName;
      AjioTextView tvFacetSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacetSectionName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new RowFacetSectionBinding((RelativeLayout) rootView, tvFacetSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
