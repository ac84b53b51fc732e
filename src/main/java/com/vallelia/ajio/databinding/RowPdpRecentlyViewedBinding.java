/*
 * Wraps the recently viewed row: a LinearLayout root holding a divider, an inner LinearLayout and
 * a RecyclerView, each exposed as a field. inflate inflates the layout and passes the root to
 * bind. bind looks up the three children in order and builds the binding only if all are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class RowPdpRecentlyViewedBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view type in the layout fits without a cast.
   */
  @NonNull public final View dividerRecentlyViewed;

  @NonNull public final LinearLayout parentRecentlyViewed;

  @NonNull public final RecyclerView pdoRvRecentlyViewed;

  private RowPdpRecentlyViewedBinding(
      @NonNull LinearLayout rootView,
      @NonNull View dividerRecentlyViewed,
      @NonNull LinearLayout parentRecentlyViewed,
      @NonNull RecyclerView pdoRvRecentlyViewed) {
    this.rootView = rootView;
    this.dividerRecentlyViewed = dividerRecentlyViewed;
    this.parentRecentlyViewed = parentRecentlyViewed;
    this.pdoRvRecentlyViewed = pdoRvRecentlyViewed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPdpRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPdpRecentlyViewedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_pdp_recently_viewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPdpRecentlyViewedBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up so the message after the block can name it.
    int id;
    missingId: {
      id = R.id.divider_recently_viewed;
      // No cast is needed because the field is a plain View.
      View dividerRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (dividerRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.parent_recently_viewed;
      // Lookups run in a fixed order, so if several views are missing only the first one is
      // reported.
      LinearLayout parentRecentlyViewed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.pdo_rv_recently_viewed;
      RecyclerView pdoRvRecentlyViewed = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pdoRvRecentlyViewed == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RowPdpRecentlyViewedBinding((LinearLayout) rootView, dividerRecentlyViewed,
          parentRecentlyViewed, pdoRvRecentlyViewed);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
