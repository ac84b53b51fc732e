/*
 * Wraps an inflated brand facet title row so callers reach its root LinearLayout and its single
 * text view through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * and an already inflated view can go to bind directly; bind resolves the child and builds the
 * holder, or throws if the child is absent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class BrandFacetValueTitleRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView brandFacetValueTitleRowTv;

  private BrandFacetValueTitleRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView brandFacetValueTitleRowTv) {
    this.rootView = rootView;
    this.brandFacetValueTitleRowTv = brandFacetValueTitleRowTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandFacetValueTitleRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are dropped and the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandFacetValueTitleRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that only the explicit addView below attaches the row,
    // while a given parent still shapes the root's layout params; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.brand_facet_value_title_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFacetValueTitleRowViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.brand_facet_value_title_row_tv;
      AjioTextView brandFacetValueTitleRowTv = ViewBindings.findChildViewById(rootView, id);
      if (brandFacetValueTitleRowTv == null) {
        break missingId;
      }

      return new BrandFacetValueTitleRowViewBinding((LinearLayout) rootView,
          brandFacetValueTitleRowTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
