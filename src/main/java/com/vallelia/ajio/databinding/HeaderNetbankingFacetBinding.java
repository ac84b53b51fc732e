/*
 * Binds the header_netbanking_facet layout: a LinearLayout root with an EditText under search_text
 * and an AjioAspectRatioImageView under tv_search_text_clear. Those two IDs also appear in
 * HeaderCategoryFacetBinding with other view types; each binding casts to the types of its own
 * layout. inflate builds the tree detached and hands it to bind, which throws naming the first ID
 * not found.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;

public final class HeaderNetbankingFacetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final AjioAspectRatioImageView tvSearchTextClear;

  private HeaderNetbankingFacetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchText,
      @NonNull AjioAspectRatioImageView tvSearchTextClear) {
    this.rootView = rootView;
    this.searchText = searchText;
    this.tvSearchTextClear = tvSearchTextClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNetbankingFacetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNetbankingFacetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The following addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_netbanking_facet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNetbankingFacetBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this labelled block, leaving id set to the ID that failed for the
    // throw below.
    missingId: {
      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_search_text_clear;
      // The assignment target fixes the type returned by the generic lookup. A view of another
      // class under this ID fails here with ClassCastException rather than a null result.
      AjioAspectRatioImageView tvSearchTextClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTextClear == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new HeaderNetbankingFacetBinding((LinearLayout) rootView, searchText,
          tvSearchTextClear);
    }
    // getResourceName gives the readable name of whichever of the two IDs was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
