/*
 * Binds the single required text view of a ConstraintLayout-rooted layout. inflate builds
 * R.layout.luxe_category_facet_row_view, and bind finds the child, throwing with the id's resource
 * name if it is absent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class LuxeCategoryFacetRowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioTextView categoryFacetRowTv;

  private LuxeCategoryFacetRowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioTextView categoryFacetRowTv) {
    this.rootView = rootView;
    this.categoryFacetRowTv = categoryFacetRowTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxeCategoryFacetRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxeCategoryFacetRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies matching layout params; addView does the attaching so the binding wraps
    // the inflated root. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.luxe_category_facet_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxeCategoryFacetRowViewBinding bind(@NonNull View rootView) {
    int id = R.id.category_facet_row_tv;
    AjioTextView categoryFacetRowTv = ViewBindings.findChildViewById(rootView, id);
    // With only one view to check there is no labeled block; a missing child throws at once, named
    // through getResourceName.
    if (categoryFacetRowTv == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new LuxeCategoryFacetRowViewBinding((ConstraintLayout) rootView, categoryFacetRowTv);
  }
}
