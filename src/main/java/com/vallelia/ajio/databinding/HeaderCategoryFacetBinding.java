/*
 * Holds typed references to the header_category_facet layout: a LinearLayout root plus six
 * descendants, namely an ImageView, a LinearLayout, two AjioTextViews, a RelativeLayout and an
 * AjioEditText. inflate creates the view tree and hands it to bind. bind resolves each child ID in
 * a fixed order and either returns a binding with all six set or throws for the first one it
 * cannot find. Every field is final and assigned once in the private constructor, so callers read
 * them directly after inflate or bind returns.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class HeaderCategoryFacetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryFacetImvBack;

  @NonNull
  public final LinearLayout categoryFacetLayoutSearch;

  @NonNull
  public final AjioTextView categoryFacetTvTitle;

  @NonNull
  public final RelativeLayout categoryFacetTvTitleLayout;

  @NonNull
  public final AjioEditText searchText;

  @NonNull
  public final AjioTextView tvSearchTextClear;

  private HeaderCategoryFacetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryFacetImvBack, @NonNull LinearLayout categoryFacetLayoutSearch,
      @NonNull AjioTextView categoryFacetTvTitle,
      @NonNull RelativeLayout categoryFacetTvTitleLayout, @NonNull AjioEditText searchText,
      @NonNull AjioTextView tvSearchTextClear) {
    this.rootView = rootView;
    this.categoryFacetImvBack = categoryFacetImvBack;
    this.categoryFacetLayoutSearch = categoryFacetLayoutSearch;
    this.categoryFacetTvTitle = categoryFacetTvTitle;
    this.categoryFacetTvTitleLayout = categoryFacetTvTitleLayout;
    this.searchText = searchText;
    this.tvSearchTextClear = tvSearchTextClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCategoryFacetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCategoryFacetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens next when requested, and it
    // dereferences parent, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.header_category_facet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCategoryFacetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labelled block on a null result. Control then falls through
    // to the throw below with id holding the ID that failed.
    missingId: {
      // id is reassigned before every lookup. Because of this, on failure it names exactly the
      // view that came back null, not an earlier one that was found.
      id = R.id.category_facet_imv_back;
      ImageView categoryFacetImvBack = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetImvBack == null) {
        break missingId;
      }

      id = R.id.category_facet_layout_search;
      LinearLayout categoryFacetLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetLayoutSearch == null) {
        break missingId;
      }

      id = R.id.category_facet_tv_title;
      AjioTextView categoryFacetTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetTvTitle == null) {
        break missingId;
      }

      id = R.id.category_facet_tv_title_layout;
      RelativeLayout categoryFacetTvTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetTvTitleLayout == null) {
        break missingId;
      }

      // Example: if the first four views exist but search_text does not, the block exits here with
      // id equal to R.id.search_text. tv_search_text_clear is never looked up, and the exception
      // names search_text.
      id = R.id.search_text;
      AjioEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_search_text_clear;
      AjioTextView tvSearchTextClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTextClear == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class makes this cast throw ClassCastException.
      return new HeaderCategoryFacetBinding((LinearLayout) rootView, categoryFacetImvBack,
          categoryFacetLayoutSearch, categoryFacetTvTitle, categoryFacetTvTitleLayout, searchText,
          tvSearchTextClear);
    }
    // getResourceName converts the numeric ID into its readable package:id/entry form, so the
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
