/*
 * Gives typed references to nine child views of a LinearLayout-rooted layout: three AjioTextViews,
 * two ImageViews, a RecyclerView, an AjioEditText and two nested LinearLayouts. The inflate
 * overloads build R.layout.luxe_category_facet_subtitle_row_view and delegate to bind. bind
 * resolves each child by id and constructs the binding only when all nine are present. The object
 * holds no other state, and getRoot returns the LinearLayout handed to bind.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class LuxeCategoryFacetSubtitleRowViewBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so bind casts to LinearLayout rather than ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView categoryFacetSubtitleNoResultTv;

  @NonNull
  public final ImageView categoryFacetSubtitleRowBackIv;

  @NonNull
  public final AjioTextView categoryFacetSubtitleRowClearTv;

  @NonNull
  public final RecyclerView categoryFacetSubtitleRowRv;

  @NonNull
  public final AjioEditText categoryFacetSubtitleRowSearchEt;

  @NonNull
  public final ImageView categoryFacetSubtitleRowSearchIv;

  /**
   * Both layout fields are descendants found by id, not the root; the root is reachable only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout categoryFacetSubtitleRowSearchLayout;

  @NonNull
  public final LinearLayout categoryFacetSubtitleRowTitleLayout;

  @NonNull
  public final AjioTextView categoryFacetSubtitleRowTitleTv;

  /**
   * bind is the only caller, and it calls this only after every lookup has returned non-null.
   */
  private LuxeCategoryFacetSubtitleRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView categoryFacetSubtitleNoResultTv,
      @NonNull ImageView categoryFacetSubtitleRowBackIv,
      @NonNull AjioTextView categoryFacetSubtitleRowClearTv,
      @NonNull RecyclerView categoryFacetSubtitleRowRv,
      @NonNull AjioEditText categoryFacetSubtitleRowSearchEt,
      @NonNull ImageView categoryFacetSubtitleRowSearchIv,
      @NonNull LinearLayout categoryFacetSubtitleRowSearchLayout,
      @NonNull LinearLayout categoryFacetSubtitleRowTitleLayout,
      @NonNull AjioTextView categoryFacetSubtitleRowTitleTv) {
    this.rootView = rootView;
    this.categoryFacetSubtitleNoResultTv = categoryFacetSubtitleNoResultTv;
    this.categoryFacetSubtitleRowBackIv = categoryFacetSubtitleRowBackIv;
    this.categoryFacetSubtitleRowClearTv = categoryFacetSubtitleRowClearTv;
    this.categoryFacetSubtitleRowRv = categoryFacetSubtitleRowRv;
    this.categoryFacetSubtitleRowSearchEt = categoryFacetSubtitleRowSearchEt;
    this.categoryFacetSubtitleRowSearchIv = categoryFacetSubtitleRowSearchIv;
    this.categoryFacetSubtitleRowSearchLayout = categoryFacetSubtitleRowSearchLayout;
    this.categoryFacetSubtitleRowTitleLayout = categoryFacetSubtitleRowTitleLayout;
    this.categoryFacetSubtitleRowTitleTv = categoryFacetSubtitleRowTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view: with no parent, no container supplies layout params.
   */
  @NonNull
  public static LuxeCategoryFacetSubtitleRowViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxeCategoryFacetSubtitleRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout params. Attachment happens through addView so that
    // bind receives the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.luxe_category_facet_subtitle_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxeCategoryFacetSubtitleRowViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, and each sets id before searching, so a break carries the
    // first missing id out of the block. For example, if category_facet_subtitle_row_rv is absent,
    // id equals R.id.category_facet_subtitle_row_rv at the break, and the edit text, the search
    // icon and both layouts are never searched.
    missingId: {
      id = R.id.category_facet_subtitle_no_result_tv;
      AjioTextView categoryFacetSubtitleNoResultTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetSubtitleNoResultTv == null) {
        break missingId;
      }

      id = R.id.category_facet_subtitle_row_back_iv;
      ImageView categoryFacetSubtitleRowBackIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetSubtitleRowBackIv == null) {
        break missingId;
      }

      id = R.id.category_facet_subtitle_row_clear_tv;
      AjioTextView categoryFacetSubtitleRowClearTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetSubtitleRowClearTv == null) {
        break missingId;
      }

      id = R.id.category_facet_subtitle_row_rv;
      RecyclerView categoryFacetSubtitleRowRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetSubtitleRowRv == null) {
        break missingId;
      }

      id = R.id.category_facet_subtitle_row_search_et;
      AjioEditText categoryFacetSubtitleRowSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetSubtitleRowSearchEt == null) {
        break missingId;
      }

      id = R.id.category_facet_subtitle_row_search_iv;
      ImageView categoryFacetSubtitleRowSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetSubtitleRowSearchIv == null) {
        break missingId;
      }

      id = R.id.category_facet_subtitle_row_search_layout;
      LinearLayout categoryFacetSubtitleRowSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetSubtitleRowSearchLayout == null) {
        break missingId;
      }

      id = R.id.category_facet_subtitle_row_title_layout;
      LinearLayout categoryFacetSubtitleRowTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetSubtitleRowTitleLayout == null) {
        break missingId;
      }

      id = R.id.category_facet_subtitle_row_title_tv;
      AjioTextView categoryFacetSubtitleRowTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryFacetSubtitleRowTitleTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout, and it runs only
      // after all nine lookups have passed.
      return new LuxeCategoryFacetSubtitleRowViewBinding((LinearLayout) rootView,
          categoryFacetSubtitleNoResultTv, categoryFacetSubtitleRowBackIv,
          categoryFacetSubtitleRowClearTv, categoryFacetSubtitleRowRv,
          categoryFacetSubtitleRowSearchEt, categoryFacetSubtitleRowSearchIv,
          categoryFacetSubtitleRowSearchLayout, categoryFacetSubtitleRowTitleLayout,
          categoryFacetSubtitleRowTitleTv);
    }
    // Reached only by a break; the message carries the full resource name of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
